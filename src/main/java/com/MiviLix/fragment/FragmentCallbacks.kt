/*
 * Forwards four loosely typed arguments to the main activity's header and bottom bar update, with
 * type choosing which fragment class the instance is cast to. Type 0 serves ContactListFragment
 * and type 1 serves FavoritesFragment, and both read a selected count and then three flags in the
 * same order.
 */
package com.MiviLix.fragment

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import com.MiviLix.activity.MainActivity

class FragmentCallbacks(private val type : Int, private val fragmentInstance : Any) : (Any?, Any?, Any?, Any?) -> Unit  {
    override  fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?
    ) {
        return when (type) {

            0 -> {
                // The third and fourth flags are passed on as canBlock and canUnblock, whatever
                // their local names say.
                val selectedCount   = arg1  as Int
                val showEditMenu    = arg2 as Boolean
                val showSearchMenu  = arg3  as Boolean
                val showBottomNav   = arg4  as Boolean
                // If a cast here or above does not match its argument, a ClassCastException is
                // thrown; if the fragment's activity is null or not a MainActivity, the safe cast
                // yields null and no update happens.
                val instance = fragmentInstance as ContactListFragment
                (instance.activity as? MainActivity)?.updateHeaderAndBottomBar(
                    selectedCount = selectedCount,
                    isSelecting   = showEditMenu,
                    canBlock      = showSearchMenu,
                    canUnblock    = showBottomNav
                )
                Unit
            }

            1 ->{
                val selectedCount = arg1 as Int
                val showEditMenu = arg2 as Boolean
                val showSearchMenu = arg3 as Boolean
                val showBottomNav = arg4 as Boolean
                // This uses the same argument mapping as type 0, but it also passes isFavorites =
                // true.
                val instance = fragmentInstance as FavoritesFragment
                (instance.activity as? MainActivity)?.updateHeaderAndBottomBar(
                    selectedCount = selectedCount,
                    isSelecting = showEditMenu,
                    isFavorites = true,
                    canBlock = showSearchMenu,
                    canUnblock = showBottomNav
                )
                Unit
            }

            else -> {
                val driver = arg1 as SQLiteDatabase
                val editTable = arg2 as SQLiteCursorDriver
                val query = arg3 as String
                val query2 = arg4 as SQLiteQuery
                // (Room's cursor-factory body, which bound the query through its internal program
                // class, is left to Room's own copy.)
            }
        }
    }
}
