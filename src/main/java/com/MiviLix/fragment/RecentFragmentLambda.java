/*
 * Routes one callback interface to five static RecentCallsFragment methods: the kind fixed at
 * construction picks which method runs, and owner is always passed as the fragment argument.
 */
package com.MiviLix.fragment;

import java.util.ArrayList;

public final class RecentFragmentLambda implements k4.l_2 {
    public final int kind;
    public final RecentCallsFragment owner;

    public RecentFragmentLambda(RecentCallsFragment recentCallsFragment, int kind) {
        this.kind = kind;
        this.owner = recentCallsFragment;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object argument) {
        java.lang.Object result;
        // Kinds 0 and 3 cast the argument to ArrayList and 1 and 2 ignore it; any other kind, such
        // as 4, passes it uncast to reloadForCallType.
        switch (this.kind) {
            case 0:
                result = RecentCallsFragment.onRecentTypeSelected(this.owner, (ArrayList) argument);
                break;
            case 1:
                result = RecentCallsFragment.setGroupedRecentCalls(this.owner);
                break;
            case 2:
                result = RecentCallsFragment.setRecentTypeList(this.owner);
                break;
            case 3:
                result = RecentCallsFragment.refreshViewModel(this.owner, (ArrayList) argument);
                break;
            default:
                result = RecentCallsFragment.reloadForCallType(this.owner, argument);
                break;
        }
        return result;
    }
}
