/*
 * Single callback that passes a selected photofilters Filter to the implementer.
 */
package gbrl.rbl.ethiopiayawi.interfaces;

import com.zomato.photofilters.imageprocessors.Filter;

public interface FiltersListFragmentListener {
    void onFilterSelected(Filter filter);
}
