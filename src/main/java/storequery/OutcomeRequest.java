package storequery;

import app.storefront.StorefrontQueryDefiner;
import app.storefront.StorefrontRepository;

import com.shopify.buy3.Storefront;
import com.shopify.graphql.support.ID;

/**
 * Defines a customerAddressUpdate mutation: the address with addressId, of the customer of
 * accessToken, gets the fields of address. The payload selection goes to a StorefrontQueryDefiner.
 */
public final class OutcomeRequest implements Storefront.MutationQueryDefinition {
   public final String accessToken;
   public final String addressId;
   public final Storefront.MailingAddressInput address;
   public final StorefrontRepository callback;

   @Override
   public final void define(Storefront.MutationQuery mutation) {
      mutation.customerAddressUpdate(this.accessToken, new ID(this.addressId), this.address,
         new StorefrontQueryDefiner(this.callback, 10));
   }

   public OutcomeRequest(
      String accessToken,
      String addressId,
      Storefront.MailingAddressInput address,
      StorefrontRepository repository
   ) {
      this.accessToken = accessToken;
      this.addressId = addressId;
      this.address = address;
      this.callback = repository;
   }
}
