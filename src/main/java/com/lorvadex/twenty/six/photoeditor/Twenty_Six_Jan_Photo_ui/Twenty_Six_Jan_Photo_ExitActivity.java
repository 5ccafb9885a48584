/*
 * Shows the app's exit screen: an optional rate prompt, "yes" and "no" buttons to close the app or
 * go back to the main screen, and a grid of items fetched as JSON from a remote URL. onCreate
 * wires all of this. When a network is reported, one Volley request fills three parallel lists
 * (image, name, path). The lists are shuffled with a shared seed so that index i still names the
 * same item in each. The grid shows images and names, and a tap opens the matching path. onDestroy
 * stops this activity's request queue and the grid adapter's queue.
 */
package com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.lorvadex.twenty.six.photoeditor.R;
import com.lorvadex.twenty.six.photoeditor.adapter.ImageAdapter;
import com.lorvadex.twenty.six.photoeditor.ads.AdIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Twenty_Six_Jan_Photo_ExitActivity extends AppCompatActivity {

    /**
     * The three lists run in parallel: index i in each belongs to the same JSON item. They are
     * filled only inside the response callback, so they stay empty when there is no network or the
     * request fails.
     */
    GridView gridView;
    ArrayList<String> imageUrls;
    ArrayList<String> names;
    ArrayList<String> paths;

    @Override
    public void onBackPressed() {
        // Back goes to the main screen, and finish removes this exit screen so it does not come
        // back on a later back press.
        startActivity(new Intent(this, Twenty_Six_Jan_Photo_MainActivity.class));
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twenty_six_jan_photo_exit);
        gridView = findViewById(R.id.gridView);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The rate prompt opens every time this screen is created, unless the shared flag turns it
        // off.
        if (!AdIds.rateDialogDisabled) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog window is transparent, so only the layout's
            // own drawing shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.ratedialog);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
            ImageView laterButton = dialog.findViewById(R.id.later);
            ImageView rateButton = dialog.findViewById(R.id.rate);
            // The listeners are attached after show(). This works because clicks are delivered on
            // the main thread only after onCreate returns.
            dialog.show();
            laterButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // "Later" only closes the dialog, and the exit screen stays up.
                    dialog.dismiss();
                    Twenty_Six_Jan_Photo_ExitActivity.this.overridePendingTransition(
                            R.anim.slide_in_left,
                            R.anim.slide_out_right);
                }
            });
            rateButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // The market: scheme is handled by a store app when one is installed. The
                    // ActivityNotFoundException branch covers the case where none is.
                    Uri uri = Uri.parse("market://details?id=" +
                            Twenty_Six_Jan_Photo_ExitActivity.this.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NO_HISTORY keeps the store page out of the back stack. NEW_DOCUMENT together
                    // with MULTIPLE_TASK opens it as its own new task, so leaving it returns to
                    // this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        Twenty_Six_Jan_Photo_ExitActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Fallback: the same details page as an https link, which a browser can
                        // open.
                        Twenty_Six_Jan_Photo_ExitActivity.this.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" +
                                        Twenty_Six_Jan_Photo_ExitActivity.this.getPackageName())));
                        Twenty_Six_Jan_Photo_ExitActivity.this.overridePendingTransition(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left);
                    }
                }
            });
        }
        ImageView img_no = findViewById(R.id.no);
        ImageView img_yes = findViewById(R.id.yes);
        img_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // "No" cancels the exit and returns to the main screen, finishing this one.
                Intent intent = new Intent(Twenty_Six_Jan_Photo_ExitActivity.this,
                        Twenty_Six_Jan_Photo_MainActivity.class);
                Twenty_Six_Jan_Photo_ExitActivity.this.startActivity(intent);
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        img_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // finishAffinity closes this activity and every activity below it in the task that
                // shares its affinity, which leaves the app.
                Twenty_Six_Jan_Photo_ExitActivity.this.finishAffinity();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
        imageUrls = new ArrayList<>();
        names = new ArrayList<>();
        paths = new ArrayList<>();
        // getActiveNetworkInfo is null when there is no network. isConnectedOrConnecting also
        // counts a network that is still connecting, so the request can still fail and reach the
        // error listener.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager)
                this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean isInternetAvailable =
                activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        if (isInternetAvailable) {
            // indeterminate=false, cancelable=false: the user cannot dismiss this with back. Only
            // the success or error callback closes it.
            final ProgressDialog dialog = ProgressDialog.show(this, "Please wait...",
                    "Fetching data...", false, false);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(AdIds.framesUrl, new Response.Listener<JSONObject>() {
                public final void onResponse(JSONObject jsonObject) {
                    Log.d("Responce11111 ", "> " + jsonObject);
                    dialog.dismiss();
                    Log.e("Response", ">" + jsonObject);
                    try {
                        // The response must hold an "api" array whose items each have string
                        // fields image, name and path. If "api" is missing, the code jumps to the
                        // catch, the lists stay empty and the grid shows nothing.
                        JSONArray jsonArray = jsonObject.getJSONArray("api");
                        // If an item fails to parse, the loop stops there and adds none of its
                        // fields. Items added before it stay in the lists and are still shown.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject item = jsonArray.getJSONObject(i);
                            // All three fields are read before any add. If one field is missing,
                            // nothing from that item is added, so the three lists always keep the
                            // same length.
                            String image = item.getString("image"), name = item.getString("name"), path = item.getString("path");
                            imageUrls.add(image);
                            names.add(name);
                            paths.add(path);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The same seed keeps the three lists in the same order
                    long seed = System.nanoTime();
                    // The lists are the same length and each Random uses the same seed, so each
                    // shuffle applies the same permutation. For example, if element 0 moves to
                    // slot 2 in imageUrls, it moves to slot 2 in names and paths too.
                    Collections.shuffle(Twenty_Six_Jan_Photo_ExitActivity.this.imageUrls, new Random(seed));
                    Collections.shuffle(Twenty_Six_Jan_Photo_ExitActivity.this.names, new Random(seed));
                    Collections.shuffle(Twenty_Six_Jan_Photo_ExitActivity.this.paths, new Random(seed));
                    // The adapter gets only the images and names. The paths stay here and are
                    // looked up by grid position when an item is clicked.
                    gridView.setAdapter(new ImageAdapter(Twenty_Six_Jan_Photo_ExitActivity.this, imageUrls, names));
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public final void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            // Position i in the grid matches index i in paths because the adapter
                            // was built from lists in the same shuffled order.
                            intent.setData(Uri.parse(paths.get(i)));
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    });
                }
            }, new Response.ErrorListener() {
                public final void onErrorResponse(VolleyError volleyError) {
                    // Any Volley error, whether a timeout, a server error or a parse failure,
                    // shows this same toast text.
                    dialog.dismiss();
                    Toast.makeText(Twenty_Six_Jan_Photo_ExitActivity.this, "No Internet Connection", Toast.LENGTH_LONG).show();
                }
            });
            // A new request queue is created on every onCreate. It and the grid adapter's queue are
            // stopped in onDestroy.
            requestQueue = Volley.newRequestQueue(Twenty_Six_Jan_Photo_ExitActivity.this);
            requestQueue.add(jsonObjectRequest);
        }
    }

    /**
     * Set only on the network path in onCreate and null otherwise, which is why onDestroy checks
     * it.
     */
    RequestQueue requestQueue;

    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        // The adapter is set only after a successful response, so it is null if the request failed
        // or never ran. The cast holds because ImageAdapter is the only adapter this class sets.
        if (gridView.getAdapter() != null) {
            ((ImageAdapter) gridView.getAdapter()).requestQueue.stop();
        }
        super.onDestroy();
    }
}
