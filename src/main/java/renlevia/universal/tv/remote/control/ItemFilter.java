/*
 * Filters a CustomListAdapter's items by label prefix, ignoring case in the default locale.
 * performFiltering searches a snapshot, filteredItems, copied from the adapter's items on the
 * first run, so each query searches that full list rather than the last result. publishResults
 * then swaps the matches in as the adapter's items and refreshes the list.
 */
package renlevia.universal.tv.remote.control;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Locale;

class ItemFilter extends Filter {
    final CustomListAdapter owner;


    ItemFilter(CustomListAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        ArrayList<CheckableLabel> tempList = new ArrayList<>();


        // The copy is made only while filteredItems is null, so later changes to owner.items are
        // not searched.
        if (owner.filteredItems == null) {
            owner.filteredItems = new ArrayList<>(owner.items);
        }

        //constraint is the result from text you want to filter against.
        if (constraint == null || constraint.length() == 0) {
            //if no filter inputted
            //return original value
            filterResults.count = owner.filteredItems.size();
            // An empty or null query hands back the snapshot list itself, restoring every item.
            filterResults.values = owner.filteredItems;
        } else {
            //FILTER LOGIC
            Locale locale = Locale.getDefault();
            String filterPattern = constraint.toString().toLowerCase(locale);
            for (int i = 0; i < owner.filteredItems.size(); i++) {
                // Matches only at the start of the label: "so" keeps "Solar" but not "Also".
                if (owner.filteredItems.get(i).getLabel().toLowerCase(locale).startsWith(filterPattern)) {
                    tempList.add(owner.filteredItems.get(i));
                }
            }
            filterResults.count = tempList.size();
            filterResults.values = tempList;

        }
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, Filter.FilterResults filterResults) {

        owner.items = (ArrayList<CheckableLabel>) filterResults.values;
        owner.notifyDataSetChanged();
    }
}
