package app.common;

import app.storefront.StorefrontQueryDefiner;
import app.storefront.StorefrontRepository;

import com.shopify.buy3.Storefront;
import com.shopify.graphql.support.ID;

/**
 * Cart mutations that change one thing on the cart with cartId: mode 6 sets the buyer identity
 * (value is a CartBuyerIdentityInput), any other mode sets the note (value is a String).
 */
public final class CreateAddressMutation implements Storefront.MutationQueryDefinition {
   public final String cartId;
   public final Object value;
   public final StorefrontRepository callback;
   public final int mode;

   @Override
   public final void define(Storefront.MutationQuery mutation) {
      ID id = new ID(this.cartId);
      switch (this.mode) {
         case 6:
            mutation.cartBuyerIdentityUpdate(id, (Storefront.CartBuyerIdentityInput) this.value,
               new StorefrontQueryDefiner(this.callback, this.mode));
            break;
         default:
            mutation.cartNoteUpdate(id, (String) this.value, new StorefrontQueryDefiner(this.callback, this.mode));
      }
   }

   public CreateAddressMutation(String cartId, Object value, StorefrontRepository repository, int mode) {
      this.cartId = cartId;
      this.value = value;
      this.callback = repository;
      this.mode = mode;
   }
}
