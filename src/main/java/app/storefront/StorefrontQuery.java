/*
 * Builds a Storefront root query from one string value, with queryType choosing the query: 0
 * fetches a cart by id, 1 a product by id, 2 runs a search for that text, and any other type
 * fetches the customer, passing the value as the access token. Each branch gives its own
 * StorefrontQueryDefiner kind so matching fields are selected.
 */
package app.storefront;

import com.shopify.buy3.Storefront;
import com.shopify.graphql.support.ID;

public final class StorefrontQuery implements Storefront.QueryRootQueryDefinition {
   public final int queryType;
   public final String value;
   public final StorefrontRepository callback;


   @Override
   public final void define(Storefront.QueryRootQuery query) {
      switch (this.queryType) {
         case 0:
            StorefrontRepository repository = this.callback;
            query.cart(new ID(this.value), new StorefrontQueryDefiner(repository, 7));
            break;
         case 1:
            // The product id goes in through ProductQuery, which sets it as the product's id
            // argument.
            ProductQuery productQuery = new ProductQuery(this.value);
            repository = this.callback;
            query.product(productQuery, new StorefrontQueryDefiner(repository, 8));
            break;
         case 2:
            StorefrontArgumentDefiner searchArguments = new StorefrontArgumentDefiner(5);
            StorefrontQueryDefiner searchDefiner = new StorefrontQueryDefiner(this.callback, 15);
            query.search(this.value, searchArguments, searchDefiner);
            break;
         default:
            StorefrontQueryDefiner customerDefiner = new StorefrontQueryDefiner(this.callback, 11);
            query.customer(this.value, customerDefiner);
      }

   }

   public StorefrontQuery(String value, StorefrontRepository repository, int queryType) {
      this.queryType = queryType;
      this.value = value;
      this.callback = repository;
   }

}
