/*
 * Shows wallpaper entries as a three-column grid of thumbnails and opens the apply screen for the
 * one tapped. Each entry is a JSONObject in listData. Its "url" field supplies the thumbnail and
 * is also handed on through the static MainActivity.selectedWallpaper. The view is inflated and
 * the adapter built only on the first onCreateView; later calls return the same view.
 */
package nordemex.iphone.samsung.launcher.theme.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import nordemex.iphone.samsung.launcher.theme.activity.ApplyWallpaperMain;
import nordemex.iphone.samsung.launcher.theme.activity.MainActivity;

import huawei.harmony.os3.icon.pack.launcher.theme.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class FragmentWallpapersList extends ParentFragment {

    /**
     * Passed to the adapter in FillList; binding reads entries from this same list by position.
     */
    public ArrayList<JSONObject> listData=new ArrayList<JSONObject>();
    public RecyclerAdapterWithInterface adapter;
    /**
     * Set to false after the first inflation, so a view recreated for this fragment reuses
     * mFragView instead of inflating and filling the list again.
     */
    boolean viewCreated=true;
    int widthPic=0,heightPic=0;

    @view
    public RecyclerView recyclerView;
    @view
    public ProgressBar sideProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);

        if (viewCreated) {

            mFragView = inflater.inflate(R.layout.splash1, container, false);
            // FillList reads the @view field recyclerView, so this call has to come first.
            initAnnotation(this);
            setHasOptionsMenu(true);

            FillList();

            viewCreated = false;


        }
        return mFragView;
    }

    public void FillList() {

        adapter=new RecyclerAdapterWithInterface(getActivity(), listData, R.layout.custom_wallpapers, new FillAdapter() {
            @Override
            public void setonBindRecyclerView(RecyclerView.ViewHolder holder, int posi) {

                // The cast assumes the adapter creates holders of this package's ViewHolder type.
                final ViewHolder mainHolder=(ViewHolder) holder;
                try {

                    final JSONObject obj=listData.get(posi);

                    // optString returns an empty string for a missing key, so the length test is
                    // what filters entries: a url of 10 characters or fewer gets no thumbnail.
                    if(obj.optString("url")!=null&&obj.optString("url").length()>10){

                        // Spaces become '+', so "a b.jpg" loads as "a+b.jpg".
                        final String iMGURL=obj.optString("url").replace(" ","+");

                        // Thumbnails are scaled to 200 by 200 pixels; the image view is looked up
                        // in the holder's map by the label string resource.
                        Picasso.with(getActivity()).load(iMGURL).resize(200,200).into(mainHolder.vhImageViews.get(getString(R.string.ivLabel)));

                    }
                    mainHolder.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if(obj.optString("url")!=null&&obj.optString("url").length()>10){

                                // The url is stored with its spaces still in it;
                                // FragmentWallpapersSet replaces them itself.
                                MainActivity.selectedWallpaper=obj.optString("url");

                                Intent i=new Intent(getActivity(), ApplyWallpaperMain.class);
                                startActivity(i);
                            }

                        }
                    });

                }catch (Exception e){
                    e.printStackTrace();
                }


            }
        });

        // Three columns; setting the orientation to vertical repeats the GridLayoutManager
        // default.
        GridLayoutManager gridLayoutManagera=new GridLayoutManager(getActivity(),3);
        gridLayoutManagera.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManagera);
        recyclerView.setAdapter(adapter);

    }





}
