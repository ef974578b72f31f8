/*
 * Builds a flat list of photo paths from the serialized album folders passed in and shows them in
 * a grid through an inner BaseAdapter. A tap returns that path to the caller. The list is filled
 * once in onCreate, before the adapter is set, and both the adapter and the click handler index it
 * by position.
 */
package galsabex.showdo.media;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.Utils;
import galsabex.showdo.media.bean.MediaPhotoAlbum;
import galsabex.showdo.media.bean.PhotoFolderSerializable;

/**
 * The in-app gallery: the photos of the albums in the "imgInfo" extra, newest first. A tap
 * answers result 1 with the photo's path under "resultSelect".
 */
public class MediaPhotoActivity extends ShowBaseActivity {

    /**
     * Paths of all albums, one album after another; grid positions index straight into this list.
     */
    private List<String> photos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_photo);
        ((TextView) findViewById(R.id.head_name)).setText(getString(R.string.media_photo_title));
        findViewById(R.id.image_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        PhotoFolderSerializable folders = (PhotoFolderSerializable) getIntent().getSerializableExtra("imgInfo");
        // A missing extra or a missing album list leaves the grid empty instead of failing.
        if (folders != null && folders.getList() != null) {
            for (MediaPhotoAlbum album : folders.getList()) {
                photos.addAll(album.getList());
            }
        }
        GridView grid = (GridView) findViewById(R.id.media_photo_grid);
        grid.setAdapter(new PhotoAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("resultSelect", photos.get(position));
                // Result code 1 marks a chosen photo; leaving through the head button sets no
                // result, so the caller gets RESULT_CANCELED.
                setResult(1, intent);
                finish();
            }
        });
    }

    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = (ImageView) convertView;
            // Only a newly made cell is sized and styled; a recycled convertView already carries
            // these settings.
            if (image == null) {
                image = new ImageView(MediaPhotoActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Cells fill the column width and are 110 dp tall, converted to pixels by
                // Utils.dip2px.
                image.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT,
                        Utils.dip2px(MediaPhotoActivity.this, 110)));
                // This grey fill shows until the loader has drawn the photo.
                image.setBackgroundColor(0xFFDDDDDD);
            }
            ImageLoader.getInstance().displayImage("file://" + photos.get(position), image);
            return image;
        }
    }
}
