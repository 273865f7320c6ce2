/*
 * Shows each file's name and picture in the image-video row layout. Glide loads the file straight
 * into the row's image view.
 */
package com.dordevan.daquan.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dordevan.daquan.R;

import java.io.File;
import java.util.List;

/** Grid of images (type 0) or videos (type 1), each shown by its picture. */
public class ImageVideoAdapter extends CheckableAdapter<File> {
    /**
     * The type argument is not kept, so images and videos use the same rows and binding.
     */
    public ImageVideoAdapter(RecyclerView recyclerView, List<File> data, int type) {
        this(recyclerView, data, type, true);
    }

    public ImageVideoAdapter(RecyclerView recyclerView, List<File> data, int type, boolean selectable) {
        super(data, selectable, R.layout.item_image_video);
    }

    /**
     * Returns the adapter's own chosen-positions list as a raw List. Later clicks, setData and
     * selectAll show through it.
     */
    public List getChooseIndexes() {
        return chooseIndexes;
    }

    @Override
    public void bind(Holder holder, File file) {
        holder.name.setText(file.getName());
        // Glide is tied to the image view, and the load replaces whatever a recycled row showed
        // before.
        Glide.with(holder.image).load(file).into(holder.image);
    }
}
