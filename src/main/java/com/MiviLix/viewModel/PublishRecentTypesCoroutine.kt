/*
 * Posts the given list to recentTypeArrayList, which is allowed from any thread.
 */
package com.MiviLix.viewModel

import app.dialer.model.RecentType

suspend fun publishRecentTypesCoroutine(viewModel: RecentCallsViewModel, recentTypeList: ArrayList<RecentType>) {
    viewModel.recentTypeArrayList.postValue(recentTypeList)
}
