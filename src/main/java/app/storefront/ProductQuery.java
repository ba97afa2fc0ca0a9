/*
 * Supplies one string to two Storefront builders: as the id argument of a product query, and as
 * the value passed to a customerRecover mutation whose fields come from StorefrontArgumentDefiner
 * kind 2.
 */
package app.storefront;

import com.shopify.buy3.Storefront;
import com.shopify.graphql.support.ID;

public final class ProductQuery implements Storefront.MutationQueryDefinition, Storefront.QueryRootQuery.ProductArgumentsDefinition {
   public final String productId;

   @Override
   public void define(Storefront.MutationQuery mutation) {
      StorefrontArgumentDefiner recoverDefiner = new StorefrontArgumentDefiner(2);
      mutation.customerRecover(this.productId, recoverDefiner);
   }

   @Override
   public void define(Storefront.QueryRootQuery.ProductArguments arguments) {
      arguments.id(new ID(this.productId));
   }

   public ProductQuery(String productId) {
      this.productId = productId;
   }

}
