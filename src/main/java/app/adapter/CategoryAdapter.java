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

import app.model.PostItem;
import lk.pattaapps.pattapost.R;

/**
 * RecyclerView Adapter for category list
 */
public class CategoryAdapter extends RecyclerView.e_2<CategoryAdapter.CategoryHolder> {

    public final Context context;
    /**
     * Public and reassignable. a() reads it live and counts a null list as empty.
     */
    public List<PostItem> items;

    public CategoryAdapter(List<PostItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public CategoryHolder a(@NonNull ViewGroup parent, int viewType) {
        //setup holder for "recycler_cat_item" single item layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_cat_item, parent, false);
        return new CategoryHolder(view);
    }

    /**
     * position must be a valid index into the same list a() counted. Otherwise get throws
     * IndexOutOfBoundsException, and a null list here throws NullPointerException.
     */
    @Override
    public void a(@NonNull CategoryHolder holder, int position) {
        //get PostItem by position
        PostItem item = items.get(position);
        //bind the data
        holder.bind(item);
    }

    @Override
    public int a() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    //holder class for each list item
    public class CategoryHolder extends RecyclerView.a0 {

        public ImageView imageView;

        /**
         * The holder class is inner, not static, so each holder keeps its adapter and loads images
         * with the adapter's context rather than the view's.
         */
        public CategoryHolder(View itemView) {
            super(itemView);
            //get the view from "recycler_cat_item" single item layout
            imageView = itemView.findViewById(R.id.imageViewCat);


        }

        //bind the data with view
        void bind(PostItem item) {
            e_2 requestOptions = new e_2().a(k.a_4);
            h<Drawable> request = d.b.a.b_2.b(context)
                    .a(item.imageUrl)
                    .b(R.drawable.placeholder_for_postva)
                    .a(R.drawable.placeholder_for_postva)
                    .b()
                    .c();
            request.b(0.1f);
            request.a(requestOptions).a(imageView);
            //set data item like object
            a_4.setTag(item);
        }
    }

}
