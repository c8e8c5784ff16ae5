/*
 * On each change of the checkbox, the new state goes to the fragment through setRefreshing and the
 * select-all label is recoloured to match. A null fragment only skips the first step; the label is
 * still recoloured.
 */
package com.MiviLix.activity

import android.widget.CompoundButton
import com.MiviLix.fragment.BaseFragment
import app.dialer.res.ColorRes

/**
 * Passes the select-all state to the current fragment and recolours the select-all label.
 */
class SelectAllListener(
    private val activity: MainActivity,
    private val callback: BaseFragment?
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        callback?.setRefreshing(isChecked)
        activity.binding.tvSelectAll.setTextColor(
            activity.getColor(
                if (isChecked)
                    ColorRes.selected_view_color
                else
                    ColorRes.unselected_view_color
            )
        )
    }

}
