/*
 * Feeds a list of image URL strings into card_preview_item rows. For each bound position the
 * adapter takes the URL at that index, and PreviewHolder.bind loads it into the row's ImageView.
 * The request uses the same placeholder, options and 0.1f setting as the post list, with no
 * per-item signature. A null list yields zero rows.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import d.b.a.h;
import d.b.a.m.m.k;
import d.b.a.q.e_2;

import java.util.List;

import lk.pattaapps.pattapost.R;

/**
 * RecyclerView Adapter for preview image list
 */
public class PreviewAdapter extends RecyclerView.e_2<PreviewAdapter.PreviewHolder> {

    public final Context context;
    /**
     * PreviewActivity passes one of MainActivity's static URL lists here by reference, so both
     * classes read the same list.
     */
    public List<String> items;

    public PreviewAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public PreviewAdapter.PreviewHolder a(@NonNull ViewGroup parent, int viewType) {
        //setup holder for "card_preview_item" single item layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_preview_item, parent, false);
        return new PreviewAdapter.PreviewHolder(view);
    }

    /**
     * Binding goes by raw position. items.get throws if the count reported below no longer matches
     * the list when a row is bound.
     */
    @Override
    public void a(@NonNull PreviewHolder holder, int position) {
        //get image url by position
        String item = items.get(position);
        //bind the data
        holder.bind(item);
    }

    @Override
    public int a() {
        // A null list counts as empty rather than failing, so the activity can attach the adapter
        // before the lists are filled.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    //holder class for each list item
    public class PreviewHolder extends RecyclerView.a0 {

        public ImageView imageView;

        public PreviewHolder(View itemView) {
            super(itemView);
            //get the view from "card_preview_item" single item layout
            imageView = itemView.findViewById(R.id.imageViewPreview);


        }

        //bind the data with view
        void bind(String item) {
            // The options are rebuilt for each bound row instead of being shared between holders.
            e_2 requestOptions = new e_2().a(k.a_4);
            h<Drawable> request = d.b.a.b_2.b(context)
                    .a(item)
                    .b(R.drawable.placeholder_for_postva)
                    .a(R.drawable.placeholder_for_postva)
                    .b()
                    .c();
            // The value is set on the request before the options and the target view are applied.
            request.b(0.1f);
            request.a(requestOptions).a(imageView);
        }
    }

}
