/*
 * Billing-library PurchasesResponseListener whose callback ignores both the BillingResult and the
 * purchase list.
 */
package app.callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public final class PurchasesResponseRelay implements com.android.billingclient.api.PurchasesResponseListener {
  /**
   * Has no fields, so one instance can be shared freely.
   */
  public PurchasesResponseRelay() {}

  // No-op listener.
  @Override
  public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {}
}
