package gbrl.rbl.ethiopiayawi.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import gbrl.rbl.ethiopiayawi.models.Font;

import java.util.List;

/**
 * Rows of FontActivity's list, in list order: each row shows the font's name drawn in that font's
 * own typeface.
 */
public class FontListArrayAdapter extends ArrayAdapter<Font> {

    public FontListArrayAdapter(Context context, List<Font> fonts) {
        // The root of simple_list_item_1 is a TextView, which the cast in getView relies on.
        super(context, android.R.layout.simple_list_item_1, fonts);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super reuses convertView and sets the item's toString text, which the name then
        // replaces.
        TextView row = (TextView) super.getView(position, convertView, parent);
        Font font = getItem(position);
        row.setText(font.getName());
        row.setTypeface(font.getTypeface());
        return row;
    }
}
