package shared;

import app.storefront.StorefrontQueryDefiner;
import app.storefront.StorefrontRepository;

import com.shopify.buy3.Storefront;

/**
 * Defines a customerAddressCreate mutation for the customer of accessToken. The payload selection
 * goes to a StorefrontQueryDefiner with the given code.
 */
public final class MutationDefinition implements Storefront.MutationQueryDefinition {
   public final String accessToken;
   public final Storefront.MailingAddressInput address;
   public final StorefrontRepository callback;
   public final int code;

   @Override
   public final void define(Storefront.MutationQuery mutation) {
      mutation.customerAddressCreate(this.accessToken, this.address, new StorefrontQueryDefiner(this.callback, this.code));
   }

   public MutationDefinition(
      String accessToken,
      Storefront.MailingAddressInput address,
      StorefrontRepository repository,
      int code
   ) {
      this.accessToken = accessToken;
      this.address = address;
      this.callback = repository;
      this.code = code;
   }
}
