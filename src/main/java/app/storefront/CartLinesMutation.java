/*
 * Builds one of three Storefront cart-line mutations on the cart with id cartId, with mode
 * choosing which: 0 updates lines, 1 removes them, and any other value adds them. Each mode pairs
 * its mutation with its own StorefrontQueryDefiner kind (2, 12 or 19) for selecting the returned
 * fields.
 */
package app.storefront;

import com.shopify.buy3.Storefront;
import com.shopify.graphql.support.ID;

import java.util.ArrayList;

public final class CartLinesMutation implements Storefront.MutationQueryDefinition {
   public final int mode;
   public final String cartId;
   public final ArrayList lines;
   public final StorefrontRepository callback;

   @Override
   public final void define(Storefront.MutationQuery mutation) {
      switch (this.mode) {
         case 0:
            ID id = new ID(this.cartId);
            StorefrontQueryDefiner qd = new StorefrontQueryDefiner(this.callback, 2);
            mutation.cartLinesUpdate(id, this.lines, qd);
            break;
         case 1:
            id = new ID(this.cartId);
            qd = new StorefrontQueryDefiner(this.callback, 12);
            mutation.cartLinesRemove(id, this.lines, qd);
            break;
         default:
            id = new ID(this.cartId);
            qd = new StorefrontQueryDefiner(this.callback, 19);
            mutation.cartLinesAdd(this.lines, id, qd);
      }

   }

   /**
    * This constructor always sets mode 2, the add path; its argument order differs from the other
    * constructor's.
    */
   public CartLinesMutation(ArrayList lines, String cartId, StorefrontRepository repository) {
      this.mode = 2;
      this.lines = lines;
      this.cartId = cartId;
      this.callback = repository;
   }

   public CartLinesMutation(String cartId, ArrayList lines, StorefrontRepository repository, int mode) {
      this.mode = mode;
      this.cartId = cartId;
      this.lines = lines;
      this.callback = repository;
   }

}
