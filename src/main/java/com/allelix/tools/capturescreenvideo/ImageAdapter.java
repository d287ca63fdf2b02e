/*
 * Grid adapter over a list of video file paths. The count and items come straight from the list,
 * the item id is the position, and each cell shows a mini-kind video thumbnail built from the path
 * at that position.
 */
package com.allelix.tools.capturescreenvideo;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Adapter for the gridview to display all available videos.
 */
public class ImageAdapter extends BaseAdapter {
    private Context context;
    private List items;

    public ImageAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Reuses the recycled cell when the grid passes one, and otherwise inflates a new cell
        // with no parent.
        if(view == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.grid_view_images_item_layout, null);
        }

        ImageView imgView = ((ImageView)view.findViewById(R.id.iv_screenshot));
        // Items are cast to String, so a list holding anything else throws here. The thumbnail is
        // decoded on every bind, and a path that cannot be decoded gives a null bitmap and an
        // empty image.
        imgView.setImageBitmap(ThumbnailUtils.createVideoThumbnail((String) items.get(position),
                MediaStore.Images.Thumbnails.MINI_KIND));
        return view;
    }
}
