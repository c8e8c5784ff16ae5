/*
 * Billing-library PurchasesUpdatedListener that ignores every update. The BillingResult and the
 * purchase list are dropped.
 */
package app.callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public final class PurchasesUpdateRelay implements com.android.billingclient.api.PurchasesUpdatedListener {
  /**
   * Has no fields, so one instance can be shared freely.
   */
  public PurchasesUpdateRelay() {}

  // No-op listener.
  @Override
  public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {}
}
