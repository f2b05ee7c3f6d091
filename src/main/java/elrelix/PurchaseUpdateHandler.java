/*
 * Billing callbacks that feed results into a BillingManager. A product-details response with code
 * 0 replaces the manager's product state with the returned list. A purchase update with code 0
 * drops purchases whose purchaseState is 4 and keeps the one whose first product maps to the
 * highest subscription level. It then launches a coroutine in the manager's scope to handle that
 * purchase, which is null when none remain.
 */
package elrelix;

import com.android.billingclient.api.Purchase;
import com.rentaria.elrelix.data.premium.BillingManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PurchaseUpdateHandler {
    public final BillingManager billingManager;

    public PurchaseUpdateHandler(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    public void onProductDetailsResponse(BillingResponse result, ProductDetailsResult detailsResult) {
        NullChecks.checkParameter(result, "result");
        // A nonzero response code is ignored, so the product state keeps its previous list.
        if (result.responseCode == 0) {
            List list = (List) detailsResult.productDetailsList;
            NullChecks.checkExpression(list, "getProductDetailsList(...)");
            ObservableState productsState = this.billingManager.productsState;
            productsState.getClass();
            productsState.updateState(null, list);
            list.size();
            List unfetched = (List) detailsResult.unfetchedProductList;
            NullChecks.checkExpression(unfetched, "getUnfetchedProductList(...)");
            if (!((Collection) unfetched).isEmpty()) {
                unfetched.size();
                IterableHelpers.joinToString((Iterable) unfetched, null, null, null, new HexFormatter(2), 31);
            }
        }
    }

    public void onPurchasesUpdated(BillingResponse result, List purchases) {
        NullChecks.checkParameter(result, "result");
        NullChecks.checkParameter(purchases, "purchases");
        // Any nonzero code returns before a handling task is launched.
        if (result.responseCode != 0) {
            return;
        }
        Iterable iterable = (Iterable) purchases;
        ArrayList active = new ArrayList();
        for (Object item : iterable) {
            // A missing purchaseState defaults to 1, so such purchases are kept.
            if (((Purchase) item).c.optInt("purchaseState", 1) != 4) {
                active.add(item);
            }
        }
        // Pick the remaining purchase with the highest subscription level.
        Iterator it = active.iterator();
        Object best;
        // An empty list leaves best as null, and the handling task is still launched with null.
        if (!it.hasNext()) {
            best = null;
        } else {
            best = it.next();
            if (it.hasNext()) {
                Purchase first = (Purchase) best;
                SubscriptionStatusLookup lookup = SubscriptionStatus.Companion;
                String productId = (String) IterableHelpers.first(first.a());
                lookup.getClass();
                // The level comes from the first product id of the purchase.
                int level = SubscriptionStatusLookup.fromProductId(productId).getLevel();
                do {
                    Object next = it.next();
                    Purchase candidate = (Purchase) next;
                    SubscriptionStatusLookup nextLookup = SubscriptionStatus.Companion;
                    String nextProductId = (String) IterableHelpers.first(candidate.a());
                    nextLookup.getClass();
                    int nextLevel = SubscriptionStatusLookup.fromProductId(nextProductId).getLevel();
                    // The strict comparison keeps the earlier purchase on ties. For example,
                    // levels 2, 3 and 3 select the first purchase with level 3.
                    if (level < nextLevel) {
                        best = next;
                        level = nextLevel;
                    }
                } while (it.hasNext());
            }
        }
        Purchase purchase = (Purchase) best;
        BillingManager billingManager = this.billingManager;
        // The handling task runs in the manager's coroutine scope, and this method returns without
        // waiting for it.
        CoroutineLauncher.launch(billingManager.scope, null, null, new HandlePurchaseTask(purchase, billingManager, null), 3);
    }
}
