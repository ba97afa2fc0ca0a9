/*
 * Builds a Storefront cartCreate mutation: the buyer token, quantity and buyer identity are passed
 * to ActionHandler as the mutation's arguments. The returned fields are selected by
 * StorefrontQueryDefiner kind 4, which is also given the repository.
 */
package app.storefront;

import app.capture.ActionHandler;

import com.shopify.buy3.Storefront;

public final class CartCreateMutation implements Storefront.MutationQueryDefinition {
   public final String buyerToken;
   public final int quantity;
   public final Storefront.CartBuyerIdentityInput buyerIdentity;
   public final StorefrontRepository callback;


   @Override
   public final void define(Storefront.MutationQuery mutation) {
      mutation.cartCreate(new ActionHandler(this.buyerToken, this.quantity, this.buyerIdentity),
         new StorefrontQueryDefiner(this.callback, 4));
   }

   public CartCreateMutation(
      String buyerToken,
      int quantity,
      Storefront.CartBuyerIdentityInput buyerIdentity,
      StorefrontRepository repository
   ) {
      this.buyerToken = buyerToken;
      this.quantity = quantity;
      this.buyerIdentity = buyerIdentity;
      this.callback = repository;
   }

}
