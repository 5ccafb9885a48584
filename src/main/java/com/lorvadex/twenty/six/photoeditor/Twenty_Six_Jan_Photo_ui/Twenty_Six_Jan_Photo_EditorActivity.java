/*
 * Runs the photo editing screen: the chosen photo sits under a frame image, and toolbar buttons
 * each toggle one option panel for frames, overlays, stickers, borders or colour effects, or open
 * a text dialog. onCreate binds the views and renders every effect thumbnail from
 * BitmapStore.originalBitmap. onClick then dispatches each tap by view id, and the toolbar
 * branches first end sticker editing through deselectListener. Stickers picked from the list and
 * text finished in TextEditDialog both become StickerView children of mainFrame, tracked in
 * stickerViews and currentSticker; the dialog passes its rendered text through resultBitmap to
 * addBitmapSticker. Saving draws mainFrame into a bitmap cropped to its visible pixels, writes it
 * as a JPEG on external storage and opens the share screen, while several taps also request
 * interstitial ads.
 */
package com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.b.a.a.b$1;
import com.b.a.c_2;
import com.b.a.e;
import com.lorvadex.twenty.six.photoeditor.R;
import com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_mytouch.TouchListener;
import com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_view.BitmapStore;
import com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_view.HorizontalListView;
import com.lorvadex.twenty.six.photoeditor.adapter.BorderAdapter;
import com.lorvadex.twenty.six.photoeditor.adapter.FontAdapter;
import com.lorvadex.twenty.six.photoeditor.adapter.ImageAdapter2;
import com.lorvadex.twenty.six.photoeditor.adapter.StickerAdapter;
import com.lorvadex.twenty.six.photoeditor.ads.AdIds;
import com.lorvadex.twenty.six.photoeditor.editor.DeselectListener;
import com.lorvadex.twenty.six.photoeditor.editor.FontProvider;
import com.lorvadex.twenty.six.photoeditor.editor.GradientHelper;
import com.lorvadex.twenty.six.photoeditor.editor.StickerView;
import com.lorvadex.twenty.six.photoeditor.model.EffectHelper;
import com.lorvadex.twenty.six.photoeditor.model.FrameItem;
import com.lorvadex.twenty.six.photoeditor.model.ImageItem;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * Every clickable view registered in onCreate shares this activity's onClick, so a new button
 * needs both a setOnClickListener call there and a matching branch in onClick.
 */
public class Twenty_Six_Jan_Photo_EditorActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * mainImage holds the photo, and taps on effect thumbnails restyle it; frameOverlayImage,
     * overlayImage and borderImage are the images whose drawables the frame, overlay and border
     * lists replace.
     */
    ImageView backButton, saveButton, mainImage, overlayImage, frameOverlayImage, borderImage;
    HorizontalListView frameList, stickerList, overlayList, borderList;
    private AdView bannerAd;
    /**
     * Toolbar buttons and the panels they toggle; the borders button toggles mainList, and the
     * effect button toggles effectList.
     */
    LinearLayout galleryButton, effectButton, overlayButton, textButton, stickersButton, bordersButton, frameOptions, stickerOptions, overlayOptions, effectList, mainList, bannerContainer;
    /**
     * One thumbnail per effect: onCreate gives each the original photo and then applies its
     * EffectHelper method, and a tap applies that same method to mainImage.
     */
    ImageView originalEffectView, effectView1, effectView2, effectView4, effectView5, effectView6, effectView7, effectView8
            , effectView9, effectView10, effectView11, effectView12, effectView13, effectView14, effectView15;
    /**
     * Written by the dialog's size slider; 30 matches that slider's starting progress.
     */
    int textSize = 30;
    /**
     * Cropped render of the text dialog's edit layer, set by the done button just before
     * addBitmapSticker reads it.
     */
    public Bitmap resultBitmap;
    FrameLayout mainFrame;
    private StickerAdapter stickerAdapter;
    private BorderAdapter borderAdapter;
    SeekBar overlaySeekBar, frameSeekBar;
    HorizontalScrollView effectScroll;
    /**
     * Rebuilt on every tap of their panel buttons; the item click listeners look entries up by
     * position, so each list's order must match what its adapter shows.
     */
    ArrayList<ImageItem> frameItems, overlayItems;
    ArrayList<FrameItem> borderItems;
    /**
     * Drawable ids of the sticker list, in display order; a click at position i loads
     * stickerIds.get(i).
     */
    ArrayList<Integer> stickerIds;
    /**
     * AdMob interstitial replaced by each loadInterstitialAd call; showAdInterstitial acts on
     * whichever instance is stored here when it runs.
     */
    private com.google.android.gms.ads.InterstitialAd adInterstitial;
    /**
     * Resource id of the most recent sticker pick, set just before that sticker's view loads it.
     */
    Integer selectedStickerId;

    // Registered with the colour picker's selection listeners; it reacts to nothing.
    static final class ColorSelectedCallback {
    }

    /**
     * Returns the smallest part of the bitmap that holds every pixel with non-zero alpha, or null
     * when no pixel has any alpha. It calls getPixel once per pixel, so the time grows with width
     * times height. For example, if the only visible pixels lie in columns 3 to 7 and rows 2 to 4,
     * the result starts at (3, 2) and is 5 wide and 3 tall.
     */
    private static Bitmap cropTransparentEdges(Bitmap bitmap) {
        // The right and bottom edges start at -1. The left and top edges start one past the last
        // column and row. The first visible pixel therefore moves all four, and if no pixel is
        // visible the right edge stays below the left edge.
        int right = -1;
        int bottom = -1;
        int left = bitmap.getWidth();
        int top = bitmap.getHeight();
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Shifting the ARGB int right by 24 brings the alpha byte down, and the mask of
                // 255 removes the sign bits the shift copies in. For 0x80FF0000 the shift gives
                // 0xFFFFFF80 and the mask leaves 128, so that pixel counts as visible; any alpha
                // from 1 to 255 counts.
                if (((bitmap.getPixel(x, y) >> 24) & 255) > 0) {
                    if (x < left) {
                        left = x;
                    }
                    if (x > right) {
                        right = x;
                    }
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                }
            }
        }
        // This test is true only when no visible pixel was found, because the first hit sets left
        // to at most right and top to at most bottom.
        if (right < left || bottom < top) {
            return null;
        }
        // The +1 turns inclusive edges into sizes, so a single visible pixel at (4, 9) yields a 1
        // by 1 bitmap taken at (4, 9).
        return Bitmap.createBitmap(bitmap, left, top, (right - left) + 1, (bottom - top) + 1);
    }

    /**
     * Starting colour handed to the picker in openColorPicker; as an ARGB int, -1 is 0xFFFFFFFF,
     * which is opaque white.
     */
    private int selectedColor = -1;

    // Builds and shows the colour picker dialog that sets the text colour.
    static void openColorPicker(Twenty_Six_Jan_Photo_EditorActivity activity, final TextView view) {
        // Every step below writes directly into the fields of pickerBuilder and pickerView and
        // adds child views to pickerBuilder.b; the dialog is shown only at the end, once all of
        // them exist. The view argument is the preview TextView that the chosen colour is applied
        // to.
        com.b.a.a.b pickerBuilder = new com.b.a.a.b(activity);
        int initialColor = activity.selectedColor;
        // The first entry of pickerBuilder.m receives selectedColor; m is read again below for the
        // start index, the slider colours, the edit text and the preview row.
        pickerBuilder.m[0] = initialColor;
        com.b.a.b.c renderer = com.b.a.a.c.a(c_2.a.b);
        pickerBuilder.c.setRenderer(renderer);
        pickerBuilder.c.setDensity(12);
        ColorSelectedCallback selectedCallback = new ColorSelectedCallback();
        pickerBuilder.c.c_3.add(selectedCallback);
        com.b.a.a.a positiveListener = new com.b.a.a.a() {
            // Applies colour i to the preview text. The mask filter and shader are cleared first
            // because a paint shader draws in place of the paint colour, so a gradient set by the
            // gradient button would otherwise hide the chosen colour; the same step removes any
            // emboss or deboss chosen in the format panel, without changing which radio button is
            // checked.
            @Override
            public final void a(int i, Integer[] numArr) {
                view.getPaint().setMaskFilter(null);
                view.getPaint().setShader(null);
                view.setTextColor(i);
                if (numArr != null) {
                    StringBuilder sb = null;
                    for (Integer num : numArr) {
                        if (num != null) {
                            if (sb == null) {
                                sb = new StringBuilder("Color List:");
                            }
                            // Each non-null entry becomes one uppercase hex line; for example
                            // 0xFF00FF00 gives "#FF00FF00", because Integer.toHexString prints the
                            // full eight digits when the top byte is non-zero.
                            sb.append("\r\n#" + Integer.toHexString(num.intValue()).toUpperCase());
                        }
                    }
                }
            }
        };
        AlertDialog.Builder dialogBuilder = pickerBuilder.a_4;
        b$1 positiveClickListener = new b$1(pickerBuilder, positiveListener);
        dialogBuilder.a.i = "ok";
        dialogBuilder.a.k = positiveClickListener;
        // The listener stored beside the "cancel" label has an empty body, so invoking it leaves
        // the preview text exactly as it was.
        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
            }
        };
        AlertDialog.Builder negativeDialogBuilder = pickerBuilder.a_4;
        negativeDialogBuilder.a.l = "cancel";
        negativeDialogBuilder.a.n = negativeListener;
        // Set to true here, so the block guarded by pickerBuilder.j further down always runs and
        // adds its EditText.
        pickerBuilder.j = true;
        int color = activity.getResources().getColor(R.color.colorPrimary);
        pickerBuilder.c.setColorEditTextColor(color);
        Context context = pickerBuilder.a_4.a.a;
        c_2 pickerView = pickerBuilder.c;
        Integer[] initialColors = pickerBuilder.m;
        // startIndex comes from com.b.a.a.b.a over the same array that is handed to pickerView,
        // and both are stored on pickerView before its starting colour is picked.
        int startIndex = com.b.a.a.b.a(pickerBuilder.m);
        pickerView.a_4 = initialColors;
        pickerView.b_3 = startIndex;
        // A null slot at startIndex falls back to -1, so the intValue call that follows never
        // unboxes null.
        Integer startColor = pickerView.a_4[pickerView.b_3];
        pickerView.a((startColor == null ? Integer.valueOf(-1) : startColor).intValue(), true);
        // The blocks guarded by h, i, j and k each build one extra view, add it to pickerBuilder.b
        // and register it on pickerView; a flag that is false leaves its view unbuilt and
        // unregistered.
        if (pickerBuilder.h) {
            // Both slider rows span the full width, with a height from com.b.a.a.b.a applied to
            // the default_slider_height resource.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    com.b.a.a.b.a(context, com.b.a.d.a.default_slider_height));
            pickerBuilder.d_3 = new com.b.a.c.c(context);
            pickerBuilder.d_3.setLayoutParams(params);
            pickerBuilder.b.addView(pickerBuilder.d_3);
            pickerBuilder.c.setLightnessSlider(pickerBuilder.d_3);
            pickerBuilder.d_3.setColor(com.b.a.a.b.b(pickerBuilder.m));
        }
        if (pickerBuilder.i) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    com.b.a.a.b.a(context, com.b.a.d.a.default_slider_height));
            pickerBuilder.e = new com.b.a.c.b(context);
            pickerBuilder.e.setLayoutParams(params);
            pickerBuilder.b.addView(pickerBuilder.e);
            pickerBuilder.c.setAlphaSlider(pickerBuilder.e);
            pickerBuilder.e.setColor(com.b.a.a.b.b(pickerBuilder.m));
        }
        if (pickerBuilder.j) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            pickerBuilder.f = (EditText) View.inflate(context, com.b.a.d.c.picker_edit, null);
            pickerBuilder.f.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            pickerBuilder.f.setSingleLine();
            pickerBuilder.f.setVisibility(View.GONE);
            // The length limit is 9 characters when pickerBuilder.i is set and 7 otherwise; the
            // same flag is passed to e.a to produce the field's starting text.
            int maxLength = pickerBuilder.i ? 9 : 7;
            pickerBuilder.f.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            pickerBuilder.b.addView(pickerBuilder.f, params);
            pickerBuilder.f.setText(e.a(com.b.a.a.b.b(pickerBuilder.m), pickerBuilder.i));
            pickerBuilder.c.setColorEdit(pickerBuilder.f);
        }
        // The preview row is kept hidden while its children are added and made visible only after
        // the loop has finished.
        if (pickerBuilder.k) {
            pickerBuilder.g = (LinearLayout) View.inflate(context, com.b.a.d.c.color_preview, null);
            pickerBuilder.g.setVisibility(View.GONE);
            pickerBuilder.b.addView(pickerBuilder.g);
            if (pickerBuilder.m.length == 0) {
                ((ImageView) View.inflate(context, com.b.a.d.c.color_selector, null)).setImageDrawable(new ColorDrawable(Color.WHITE));
            } else {
                // Adds one preview per leading entry of m and stops at the first null, at the end
                // of m, or after pickerBuilder.l entries, whichever comes first. If m holds a
                // colour, then null, then another colour, only the first preview is added.
                for (int index = 0; index < pickerBuilder.m.length && index < pickerBuilder.l && pickerBuilder.m[index] != null; index++) {
                    LinearLayout selectorLayout = (LinearLayout) View.inflate(context, com.b.a.d.c.color_selector, null);
                    ((ImageView) selectorLayout.findViewById(com.b.a.d.b.image_preview))
                            .setImageDrawable(new ColorDrawable(pickerBuilder.m[index].intValue()));
                    pickerBuilder.g.addView(selectorLayout);
                }
            }
            pickerBuilder.g.setVisibility(View.VISIBLE);
            // The row is registered on pickerView together with the same start index computed from
            // m above.
            pickerBuilder.c.a(pickerBuilder.g, com.b.a.a.b.a(pickerBuilder.m));
        }
        // Shown last, after every child view has been added to pickerBuilder.b.
        pickerBuilder.a_4.a().show();
    }


    /**
     * Draws the view as it currently looks into a new bitmap of the same size and returns it
     * cropped to its visible pixels, or null when nothing is visible. The view must already be
     * laid out, because Bitmap.createBitmap throws IllegalArgumentException for a width or height
     * of 0. Save uses it on mainFrame and the text dialog uses it on its edit layer.
     */
    private static Bitmap captureView(View view) {
        // ARGB_8888 keeps a full alpha channel, which cropTransparentEdges needs to tell drawn
        // pixels from empty ones.
        Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(createBitmap));
        return cropTransparentEdges(createBitmap);
    }

    /**
     * Sticker views in the order they were added; onRemove deletes entries and onBringToFront
     * moves an entry to the end.
     */
    ArrayList<View> stickerViews = new ArrayList<>();
    /**
     * The sticker currently in edit mode; null until the first sticker is added and never set back
     * to null afterwards, which the onSelect callbacks rely on when they call it without a check.
     */
    StickerView currentSticker;

    /**
     * Turns activity.resultBitmap into a new sticker covering the whole frame, registers its
     * remove, select and bring-to-front callbacks, and makes it the only sticker in edit mode.
     * resultBitmap must be set before this call; the text dialog's done button does that just
     * before calling here. The sticker-list click handler in onClick performs the same steps with
     * a drawable resource instead of a bitmap.
     */
    static void addBitmapSticker(final Twenty_Six_Jan_Photo_EditorActivity activity) {
        final StickerView stickerView = new StickerView(activity);
        stickerView.setBitmap(activity.resultBitmap);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public final void onRemove() {
                // The sticker leaves both the tracking list and the frame, so it is no longer
                // drawn or included in a saved capture.
                activity.stickerViews.remove(stickerView);
                activity.mainFrame.removeView(stickerView);
            }

            @Override
            public final void onSelect(StickerView sticker) {
                // Edit mode is turned off on the old sticker before switching, so at most one
                // sticker is in edit mode; currentSticker is already non-null here because adding
                // this sticker set it.
                activity.currentSticker.setInEdit(false);
                activity.currentSticker = sticker;
                activity.currentSticker.setInEdit(true);
            }

            @Override
            public final void onBringToFront(StickerView sticker) {
                // Moves the sticker to the end of stickerViews unless it is already last: with [A,
                // B, C], bringing A forward gives [B, C, A], and bringing C forward changes
                // nothing.
                int indexOf = activity.stickerViews.indexOf(sticker);
                if (indexOf != activity.stickerViews.size() - 1) {
                    activity.stickerViews.add(activity.stickerViews.remove(indexOf));
                }
            }
        });
        // Each sticker view covers the whole frame.
        activity.mainFrame.addView(stickerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        activity.stickerViews.add(stickerView);
        // Null only before the first sticker of the session has been added.
        if (activity.currentSticker != null) {
            activity.currentSticker.setInEdit(false);
        }
        activity.currentSticker = stickerView;
        activity.currentSticker.setInEdit(true);
    }

    /**
     * Back always opens the frame selection screen as a new activity and closes this one, without
     * calling super, so the default back handling never runs; the transition override follows
     * startActivity and finish so it applies to this switch.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Twenty_Six_Jan_Photo_FrameSelectActivity.class));
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * setContentView must run before any findViewById. The frame and the photo are read from the
     * static Twenty_Six_Jan_Photo_FrameSelectActivity.frameBitmap and BitmapStore.originalBitmap,
     * so both must be set before this screen starts; this screen does not load them itself.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twenty_six_jan_photo_editor);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        saveButton = (ImageView) findViewById(R.id.save);
        saveButton.setOnClickListener(this);
        mainFrame = (FrameLayout) findViewById(R.id.main_frame);
        frameOverlayImage = (ImageView) findViewById(R.id.image2);
        // The frame image is set once here, and a tap in the frame list later replaces it with a
        // drawable resource.
        frameOverlayImage.setImageBitmap(Twenty_Six_Jan_Photo_FrameSelectActivity.frameBitmap);
        mainImage = (ImageView) findViewById(R.id.main_image);
        mainImage.setImageBitmap(BitmapStore.originalBitmap);
        mainImage.setOnTouchListener(new TouchListener());
        frameOptions = (LinearLayout) findViewById(R.id.ll_frame);
        frameList = (HorizontalListView) findViewById(R.id.hl_framelist);
        stickerOptions = (LinearLayout) findViewById(R.id.ll_stickerlist);
        stickerList = (HorizontalListView) findViewById(R.id.hl_stickerlist);
        overlayOptions = (LinearLayout) findViewById(R.id.overlay_list);
        overlayList = (HorizontalListView) findViewById(R.id.fmoverlay);
        overlayImage = (ImageView) findViewById(R.id.overlayimage);
        overlaySeekBar = (SeekBar) findViewById(R.id.overlay_seekbar);
        frameSeekBar = (SeekBar) findViewById(R.id.frame_seekbar);
        mainList = (LinearLayout) findViewById(R.id.mainlist);
        borderList = (HorizontalListView) findViewById(R.id.borderlist);
        borderImage = (ImageView) findViewById(R.id.border);
        effectList = (LinearLayout) findViewById(R.id.effect_list);
        effectScroll = (HorizontalScrollView) findViewById(R.id.HL_Effact);
        galleryButton = (LinearLayout) findViewById(R.id.gallery);
        galleryButton.setOnClickListener(this);
        effectButton = (LinearLayout) findViewById(R.id.effect);
        effectButton.setOnClickListener(this);
        overlayButton = (LinearLayout) findViewById(R.id.overlay);
        overlayButton.setOnClickListener(this);
        textButton = (LinearLayout) findViewById(R.id.text);
        textButton.setOnClickListener(this);
        stickersButton = (LinearLayout) findViewById(R.id.stickers);
        stickersButton.setOnClickListener(this);
        bordersButton = (LinearLayout) findViewById(R.id.borders);
        bordersButton.setOnClickListener(this);
        bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        // The banner is created in code with the id from AdIds and added to banner_container
        // before loadAd starts its request.
        bannerAd = new AdView(this, AdIds.facebookBannerId, AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();
        originalEffectView = (ImageView) findViewById(R.id.ef_original);
        originalEffectView.setOnClickListener(this);

        // Each thumbnail is given the original photo first, so every EffectHelper call in the
        // block below starts from the same image.
        effectView1 = (ImageView) findViewById(R.id.ef1);
        effectView1.setImageBitmap(BitmapStore.originalBitmap);
        effectView1.setOnClickListener(this);
        effectView2 = (ImageView) findViewById(R.id.ef2);
        effectView2.setImageBitmap(BitmapStore.originalBitmap);
        effectView2.setOnClickListener(this);
        effectView4 = (ImageView) findViewById(R.id.ef4);
        effectView4.setImageBitmap(BitmapStore.originalBitmap);
        effectView4.setOnClickListener(this);
        effectView5 = (ImageView) findViewById(R.id.ef5);
        effectView5.setImageBitmap(BitmapStore.originalBitmap);
        effectView5.setOnClickListener(this);
        effectView6 = (ImageView) findViewById(R.id.ef6);
        effectView6.setImageBitmap(BitmapStore.originalBitmap);
        effectView6.setOnClickListener(this);
        effectView7 = (ImageView) findViewById(R.id.ef7);
        effectView7.setImageBitmap(BitmapStore.originalBitmap);
        effectView7.setOnClickListener(this);
        effectView8 = (ImageView) findViewById(R.id.ef8);
        effectView8.setImageBitmap(BitmapStore.originalBitmap);
        effectView8.setOnClickListener(this);
        effectView9 = (ImageView) findViewById(R.id.ef9);
        effectView9.setImageBitmap(BitmapStore.originalBitmap);
        effectView9.setOnClickListener(this);
        effectView10 = (ImageView) findViewById(R.id.ef10);
        effectView10.setImageBitmap(BitmapStore.originalBitmap);
        effectView10.setOnClickListener(this);
        effectView11 = (ImageView) findViewById(R.id.ef11);
        effectView11.setImageBitmap(BitmapStore.originalBitmap);
        effectView11.setOnClickListener(this);
        effectView12 = (ImageView) findViewById(R.id.ef12);
        effectView12.setImageBitmap(BitmapStore.originalBitmap);
        effectView12.setOnClickListener(this);
        effectView13 = (ImageView) findViewById(R.id.ef13);
        effectView13.setImageBitmap(BitmapStore.originalBitmap);
        effectView13.setOnClickListener(this);
        effectView14 = (ImageView) findViewById(R.id.ef14);
        effectView14.setImageBitmap(BitmapStore.originalBitmap);
        effectView14.setOnClickListener(this);
        effectView15 = (ImageView) findViewById(R.id.ef15);
        effectView15.setImageBitmap(BitmapStore.originalBitmap);
        effectView15.setOnClickListener(this);

        // mainImage receives the same EffectHelper method when a thumbnail is tapped, so each
        // thumbnail shows what its tap does to the photo.
        EffectHelper.applyOriginal(originalEffectView);
        EffectHelper.applyEffect1(effectView1);
        EffectHelper.applyEffect2(effectView2);
        EffectHelper.applyEffect4(effectView4);
        EffectHelper.applyEffect5(effectView5);
        EffectHelper.applyEffect6(effectView6);
        EffectHelper.applyEffect7(effectView7);
        EffectHelper.applyEffect8(effectView8);
        EffectHelper.applyEffect9(effectView9);
        EffectHelper.applyEffect10(effectView10);
        EffectHelper.applyEffect11(effectView11);
        EffectHelper.applyEffect12(effectView12);
        EffectHelper.applyEffect13(effectView13);
        EffectHelper.applyEffect14(effectView14);
        EffectHelper.applyEffect15(effectView15);

    }

    /**
     * One handler for every registered view, chosen by id through an if-else chain that ends in a
     * switch. The panel buttons share a pattern: end sticker editing, toggle their own panel, hide
     * the other panels, then rebuild their item list and adapter and attach fresh listeners, on
     * every tap including the tap that closes the panel.
     */
    @Override
    public void onClick(View view) {
        int visibile = View.VISIBLE;
        int visibile1 = View.GONE;
        if (view.getId() == R.id.back) {
            onBackPressed();
        } else {
            if (view.getId() == R.id.gallery) {
                // Ending sticker edit mode first keeps a selected sticker from staying in edit
                // mode while another tool is used.
                this.deselectListener.onDeselect();
                if (this.frameOptions.getVisibility() == visibile) {
                    this.frameOptions.setVisibility(visibile1);
                } else {
                    this.frameOptions.setVisibility(visibile);
                }
                this.stickerOptions.setVisibility(visibile1);
                this.overlayOptions.setVisibility(visibile1);
                this.effectList.setVisibility(visibile1);
                this.mainList.setVisibility(visibile1);
                // A new list and adapter are built on every tap, so the item listener below always
                // indexes the list the adapter was just given.
                this.frameItems = new ArrayList<ImageItem>();
                this.frameItems.add(new ImageItem(R.drawable.frm1, R.drawable.frm1));
                this.frameItems.add(new ImageItem(R.drawable.frm2, R.drawable.frm2));
                this.frameItems.add(new ImageItem(R.drawable.frm3, R.drawable.frm3));
                this.frameItems.add(new ImageItem(R.drawable.frm4, R.drawable.frm4));
                this.frameItems.add(new ImageItem(R.drawable.frm5, R.drawable.frm5));
                this.frameItems.add(new ImageItem(R.drawable.frm6, R.drawable.frm6));
                this.frameItems.add(new ImageItem(R.drawable.frm7, R.drawable.frm7));
                this.frameItems.add(new ImageItem(R.drawable.frm8, R.drawable.frm8));
                this.frameItems.add(new ImageItem(R.drawable.frm9, R.drawable.frm9));
                this.frameItems.add(new ImageItem(R.drawable.frm10, R.drawable.frm10));
                this.frameItems.add(new ImageItem(R.drawable.frm11, R.drawable.frm11));
                this.frameItems.add(new ImageItem(R.drawable.frm12, R.drawable.frm12));
                this.frameItems.add(new ImageItem(R.drawable.frm13, R.drawable.frm13));
                this.frameItems.add(new ImageItem(R.drawable.frm14, R.drawable.frm14));
                this.frameItems.add(new ImageItem(R.drawable.frm15, R.drawable.frm15));
                this.frameItems.add(new ImageItem(R.drawable.frm16, R.drawable.frm16));
                this.frameItems.add(new ImageItem(R.drawable.frm17, R.drawable.frm17));
                this.frameItems.add(new ImageItem(R.drawable.frm18, R.drawable.frm18));
                this.frameList.setAdapter(new ImageAdapter2(this, this.frameItems));
                this.frameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        // Replaces the frame drawn over the photo; position i must line up with
                        // the order of frameItems.
                        Twenty_Six_Jan_Photo_EditorActivity.this.frameOverlayImage.setImageResource(Twenty_Six_Jan_Photo_EditorActivity.this.frameItems.get(i).imageRes);
                    }
                });
                this.frameSeekBar.setProgress(100);
                this.frameSeekBar.setMax(255);
                this.frameSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                        // Progress from 0 to 255 maps linearly to alpha from 0 to 1: 100 gives
                        // about 0.39 and 255 gives a fully opaque frame.
                        Twenty_Six_Jan_Photo_EditorActivity.this.frameOverlayImage.setAlpha(((float) i) / 255.0f);
                    }
                });
            } else {
                if (view.getId() == R.id.overlay) {
                    this.deselectListener.onDeselect();
                    if (this.overlayOptions.getVisibility() == visibile) {
                        this.overlayOptions.setVisibility(visibile1);
                    } else {
                        this.overlayOptions.setVisibility(visibile);
                    }
                    this.frameOptions.setVisibility(visibile1);
                    this.stickerOptions.setVisibility(visibile1);
                    this.effectList.setVisibility(visibile1);
                    this.mainList.setVisibility(visibile1);
                    this.overlayItems = new ArrayList<ImageItem>();
                    // Every entry follows the same rule: a click shows that entry's imageRes in
                    // overlayImage, so position 0 counts like any other.
                    this.overlayItems.add(new ImageItem(R.drawable.none, R.drawable.trans));
                    this.overlayItems.add(new ImageItem(R.drawable.oh_1, R.drawable.ob_1));
                    this.overlayItems.add(new ImageItem(R.drawable.oh_2, R.drawable.ob_2));
                    this.overlayItems.add(new ImageItem(R.drawable.oh_3, R.drawable.ob_3));
                    this.overlayItems.add(new ImageItem(R.drawable.oh_4, R.drawable.ob_4));
                    this.overlayItems.add(new ImageItem(R.drawable.oh_5, R.drawable.ob_5));
                    this.overlayItems.add(new ImageItem(R.drawable.oh_6, R.drawable.ob_6));
                    this.overlayItems.add(new ImageItem(R.drawable.oh_7, R.drawable.ob_7));
                    this.overlayItems.add(new ImageItem(R.drawable.oh_8, R.drawable.ob_8));
                    this.overlayItems.add(new ImageItem(R.drawable.oh_9, R.drawable.ob_9));
                    this.overlayItems.add(new ImageItem(R.drawable.oh_10, R.drawable.ob_10));
                    this.overlayItems.add(new ImageItem(R.drawable.oh_11, R.drawable.ob_11));
                    this.overlayItems.add(new ImageItem(R.drawable.oh_12, R.drawable.ob_12));
                    this.overlayItems.add(new ImageItem(R.drawable.oh_13, R.drawable.ob_13));
                    this.overlayItems.add(new ImageItem(R.drawable.oh_14, R.drawable.ob_14));
                    this.overlayItems.add(new ImageItem(R.drawable.oh_15, R.drawable.ob_15));
                    this.overlayItems.add(new ImageItem(R.drawable.oh_16, R.drawable.ob_16));
                    this.overlayList.setAdapter(new ImageAdapter2(this, this.overlayItems));
                    this.overlaySeekBar.setProgress(70);
                    this.overlaySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                            // Alpha is progress divided by 650, so progress 70 gives about 0.11
                            // and a progress of 255 would give about 0.39.
                            Twenty_Six_Jan_Photo_EditorActivity.this.overlayImage.setAlpha(((float) i) / 650.0f);
                        }
                    });
                    this.overlayList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                            Twenty_Six_Jan_Photo_EditorActivity.this.overlayImage.setImageResource(Twenty_Six_Jan_Photo_EditorActivity.this.overlayItems.get(i).imageRes);
                        }
                    });
                } else {
                    if (view.getId() == R.id.save) {
                        // Editing ends before mainFrame is drawn, so no sticker is captured in
                        // edit mode.
                        this.deselectListener.onDeselect();
                        hideOptionPanels();
                        loadInterstitialAd();
                        // The capture is cropped to visible pixels and is null when nothing in
                        // mainFrame is visible; it is also stored in BitmapStore.capturedBitmap.
                        BitmapStore.capturedBitmap = captureView(mainFrame);
                        final Bitmap capturedBitmap = BitmapStore.capturedBitmap;
                        // Saved photos go in a folder named after the app_name string at the
                        // external storage root; mkdirs creates it and any missing parent folders.
                        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
                        file.mkdirs();
                        // The name is the local time as yyyyMMdd_HHmmss, 15 characters, plus
                        // .jpeg, so two saves within the same second share a name and the second
                        // write replaces the contents of the first file.
                        final String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                        final StringBuilder sb = new StringBuilder();
                        sb.append(format);
                        sb.append(".jpeg");
                        File file2 = new File(file, sb.toString());
                        file2.renameTo(file2);
                        final StringBuilder sb2 = new StringBuilder();
                        sb2.append("file://");
                        sb2.append(Environment.getExternalStorageDirectory().getAbsolutePath());
                        sb2.append("/");
                        sb2.append(getResources().getString(R.string.app_name));
                        sb2.append("/");
                        sb2.append(format);
                        sb2.append(".jpeg");
                        String sb3 = sb2.toString();
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(Environment.getExternalStorageDirectory().getAbsolutePath());
                        sb4.append("/");
                        sb4.append(getResources().getString(R.string.app_name));
                        sb4.append("/");
                        sb4.append(format);
                        sb4.append(".jpeg");
                        // savedPath is assigned before the write, so it holds the path even when
                        // the write below fails.
                        BitmapStore.savedPath = sb4.toString();
                        Log.d("cache uri=", sb3);
                        // Any failure here, including a null capture from a fully transparent
                        // frame, shows a toast and the share screen does not open.
                        try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                            // Quality 100 is the highest JPEG setting; the stream is closed by the
                            // try-with-resources even when compress or flush throws.
                            capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            fileOutputStream.flush();
                            // The media scanner broadcast asks the system to index the new file so
                            // that gallery apps can list it.
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file2)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Reached only when the write succeeded, because the catch returns before
                        // this point.
                        startActivity(new Intent(this, Twenty_Six_Jan_Photo_ShareActivity.class));
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else {
                        // Unlike the other panel buttons, this branch requests an AdMob
                        // interstitial before it ends sticker editing.
                        if (view.getId() == R.id.stickers) {
                            loadInterstitialAd();
                            this.deselectListener.onDeselect();
                            if (this.stickerOptions.getVisibility() == visibile) {
                                this.stickerOptions.setVisibility(visibile1);
                            } else {
                                this.stickerOptions.setVisibility(visibile);
                            }
                            this.frameOptions.setVisibility(visibile1);
                            this.overlayOptions.setVisibility(visibile1);
                            this.effectList.setVisibility(visibile1);
                            this.mainList.setVisibility(visibile1);
                            // The position in this list decides which drawable a click loads, so
                            // its order must match the adapter built from it.
                            this.stickerIds = new ArrayList<Integer>();
                            this.stickerIds.add(R.drawable.sticker);
                            this.stickerIds.add(R.drawable.sticker_0);
                            this.stickerIds.add(R.drawable.sticker_1);
                            this.stickerIds.add(R.drawable.sticker_2);
                            this.stickerIds.add(R.drawable.sticker_3);
                            this.stickerIds.add(R.drawable.sticker_4);
                            this.stickerIds.add(R.drawable.sticker_5);
                            this.stickerIds.add(R.drawable.sticker_6);
                            this.stickerIds.add(R.drawable.sticker_7);
                            this.stickerIds.add(R.drawable.sticker_8);
                            this.stickerIds.add(R.drawable.sticker_9);
                            this.stickerIds.add(R.drawable.sticker_10);
                            this.stickerIds.add(R.drawable.sticker_11);
                            this.stickerIds.add(R.drawable.sticker_12);
                            this.stickerIds.add(R.drawable.sticker_13);
                            this.stickerIds.add(R.drawable.sticker_14);
                            this.stickerIds.add(R.drawable.sticker_15);
                            this.stickerIds.add(R.drawable.sticker_16);
                            this.stickerIds.add(R.drawable.sticker_17);
                            this.stickerIds.add(R.drawable.sticker_18);
                            this.stickerIds.add(R.drawable.sticker_19);
                            this.stickerIds.add(R.drawable.sticker_20);
                            this.stickerIds.add(R.drawable.sticker_21);
                            this.stickerIds.add(R.drawable.sticker_22);
                            this.stickerIds.add(R.drawable.sticker_23);
                            this.stickerIds.add(R.drawable.sticker_24);
                            this.stickerIds.add(R.drawable.sticker_25);
                            this.stickerIds.add(R.drawable.sticker_26);
                            this.stickerIds.add(R.drawable.sticker_27);
                            this.stickerIds.add(R.drawable.sticker_28);
                            this.stickerIds.add(R.drawable.sticker_29);
                            this.stickerIds.add(R.drawable.sticker_30);
                            this.stickerIds.add(R.drawable.sticker_31);
                            this.stickerIds.add(R.drawable.sticker_32);
                            this.stickerIds.add(R.drawable.sticker_33);
                            this.stickerIds.add(R.drawable.sticker_34);
                            this.stickerAdapter = new StickerAdapter(this, this.stickerIds);
                            this.stickerList.setAdapter(stickerAdapter);
                            this.stickerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                                    // Every pick creates a new sticker view, so picking the same
                                    // sticker twice gives two independent copies on the frame.
                                    final StickerView stickerView = new StickerView(Twenty_Six_Jan_Photo_EditorActivity.this);
                                    Twenty_Six_Jan_Photo_EditorActivity.this.selectedStickerId = Twenty_Six_Jan_Photo_EditorActivity.this.stickerIds.get(i);
                                    stickerView.setImageResource(Twenty_Six_Jan_Photo_EditorActivity.this.selectedStickerId.intValue());
                                    // These callbacks mirror those in addBitmapSticker, except
                                    // that onBringToFront here catches any failure and shows a
                                    // toast.
                                    stickerView.setOperationListener(new StickerView.OperationListener() {
                                        @Override
                                        public final void onRemove() {
                                            Twenty_Six_Jan_Photo_EditorActivity.this.stickerViews.remove(stickerView);
                                            Twenty_Six_Jan_Photo_EditorActivity.this.mainFrame.removeView(stickerView);
                                        }

                                        @Override
                                        public final void onSelect(StickerView selected) {
                                            Twenty_Six_Jan_Photo_EditorActivity.this.currentSticker.setInEdit(false);
                                            Twenty_Six_Jan_Photo_EditorActivity.this.currentSticker = selected;
                                            Twenty_Six_Jan_Photo_EditorActivity.this.currentSticker.setInEdit(true);
                                        }

                                        @Override
                                        public final void onBringToFront(StickerView selected) {
                                            int indexOf = Twenty_Six_Jan_Photo_EditorActivity.this.stickerViews.indexOf(selected);
                                            if (indexOf != Twenty_Six_Jan_Photo_EditorActivity.this.stickerViews.size() - 1) {
                                                try {
                                                    Twenty_Six_Jan_Photo_EditorActivity.this.stickerViews.add(Twenty_Six_Jan_Photo_EditorActivity.this.stickerViews.remove(indexOf));
                                                } catch (Exception unused) {
                                                    Toast.makeText(Twenty_Six_Jan_Photo_EditorActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }
                                    });
                                    // Added on top of the frame's existing children at full frame
                                    // size, then made the only sticker in edit mode.
                                    Twenty_Six_Jan_Photo_EditorActivity.this.mainFrame.addView(stickerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                                    Twenty_Six_Jan_Photo_EditorActivity.this.stickerViews.add(stickerView);
                                    if (Twenty_Six_Jan_Photo_EditorActivity.this.currentSticker != null) {
                                        Twenty_Six_Jan_Photo_EditorActivity.this.currentSticker.setInEdit(false);
                                    }
                                    Twenty_Six_Jan_Photo_EditorActivity.this.currentSticker = stickerView;
                                    Twenty_Six_Jan_Photo_EditorActivity.this.currentSticker.setInEdit(true);
                                }
                            });
                        } else {
                            // Panels close and editing ends before the text dialog opens; the
                            // dialog's done button adds the finished text as a sticker.
                            if (view.getId() == R.id.text) {
                                this.deselectListener.onDeselect();
                                hideOptionPanels();
                                loadInterstitialAd();
                                // TextEditDialog is an inner class, so its handlers write straight
                                // to this activity's fields such as resultBitmap, textSize and the
                                // gradient state.
                                TextEditDialog textEditDialog = new TextEditDialog(this);
                                // The window is fully transparent, so only the dialog's own layout
                                // is drawn, at full screen size, and a touch outside it closes the
                                // dialog.
                                textEditDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                textEditDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                textEditDialog.setCanceledOnTouchOutside(true);
                                textEditDialog.show();
                            } else {
                                // The borders button toggles mainList, not a panel named after
                                // borders.
                                if (view.getId() == R.id.borders) {
                                    this.deselectListener.onDeselect();
                                    if (this.mainList.getVisibility() == visibile) {
                                        this.mainList.setVisibility(visibile1);
                                    } else {
                                        this.mainList.setVisibility(visibile);
                                    }
                                    this.frameOptions.setVisibility(visibile1);
                                    this.stickerOptions.setVisibility(visibile1);
                                    this.overlayOptions.setVisibility(visibile1);
                                    this.effectList.setVisibility(visibile1);
                                    this.borderItems = new ArrayList<FrameItem>();
                                    this.borderItems.add(new FrameItem(R.drawable.none, R.drawable.trans));
                                    this.borderItems.add(new FrameItem(R.drawable.tframe_1, R.drawable.frame_1));
                                    this.borderItems.add(new FrameItem(R.drawable.tframe_2, R.drawable.frame_2));
                                    this.borderItems.add(new FrameItem(R.drawable.tframe_3, R.drawable.frame_3));
                                    this.borderItems.add(new FrameItem(R.drawable.tframe_4, R.drawable.frame_4));
                                    this.borderItems.add(new FrameItem(R.drawable.tframe_5, R.drawable.frame_5));
                                    this.borderItems.add(new FrameItem(R.drawable.tframe_6, R.drawable.frame_6));
                                    this.borderItems.add(new FrameItem(R.drawable.tframe_7, R.drawable.frame_7));
                                    this.borderItems.add(new FrameItem(R.drawable.tframe_8, R.drawable.frame_8));
                                    this.borderItems.add(new FrameItem(R.drawable.tframe_9, R.drawable.frame_9));
                                    this.borderItems.add(new FrameItem(R.drawable.tframe_10, R.drawable.frame_10));
                                    this.borderItems.add(new FrameItem(R.drawable.tframe_11, R.drawable.frame_11));
                                    this.borderItems.add(new FrameItem(R.drawable.tframe_12, R.drawable.frame_12));
                                    this.borderItems.add(new FrameItem(R.drawable.tframe_13, R.drawable.frame_13));
                                    this.borderItems.add(new FrameItem(R.drawable.tframe_14, R.drawable.frame_14));
                                    this.borderItems.add(new FrameItem(R.drawable.tframe_15, R.drawable.frame_15));
                                    this.borderAdapter = new BorderAdapter(this, this.borderItems);
                                    this.borderList.setAdapter(borderAdapter);
                                    this.borderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                                            // Shows the tapped entry's frameRes in borderImage;
                                            // position i must line up with the order of
                                            // borderItems.
                                            Twenty_Six_Jan_Photo_EditorActivity.this.borderImage.setImageResource(Twenty_Six_Jan_Photo_EditorActivity.this.borderItems.get(i).frameRes);
                                        }
                                    });
                                } else {
                                    // The remaining ids: each effect thumbnail applies its
                                    // EffectHelper method to mainImage without ending sticker
                                    // editing or changing any panel, and the effect button toggles
                                    // the effect panel; any other id falls to default and does
                                    // nothing.
                                    switch (view.getId()) {
                                        case R.id.ef1:
                                            EffectHelper.applyEffect1(this.mainImage);
                                            return;
                                        case R.id.ef10:
                                            EffectHelper.applyEffect10(this.mainImage);
                                            return;
                                        case R.id.ef11:
                                            EffectHelper.applyEffect11(this.mainImage);
                                            return;
                                        case R.id.ef12:
                                            EffectHelper.applyEffect12(this.mainImage);
                                            return;
                                        case R.id.ef13:
                                            EffectHelper.applyEffect13(this.mainImage);
                                            return;
                                        case R.id.ef14:
                                            EffectHelper.applyEffect14(this.mainImage);
                                            return;
                                        case R.id.ef15:
                                            EffectHelper.applyEffect15(this.mainImage);
                                            return;
                                        case R.id.ef2:
                                            EffectHelper.applyEffect2(this.mainImage);
                                            return;
                                        case R.id.ef4:
                                            EffectHelper.applyEffect4(this.mainImage);
                                            return;
                                        case R.id.ef5:
                                            EffectHelper.applyEffect5(this.mainImage);
                                            return;
                                        case R.id.ef6:
                                            EffectHelper.applyEffect6(this.mainImage);
                                            return;
                                        case R.id.ef7:
                                            EffectHelper.applyEffect7(this.mainImage);
                                            return;
                                        case R.id.ef8:
                                            EffectHelper.applyEffect8(this.mainImage);
                                            return;
                                        case R.id.ef9:
                                            EffectHelper.applyEffect9(this.mainImage);
                                            return;
                                        case R.id.ef_original:
                                            EffectHelper.applyOriginal(this.mainImage);
                                            return;
                                        case R.id.effect:
                                            // A new Facebook interstitial is created on every tap
                                            // of the effect button and shown as soon as it loads.
                                            // The one before it is destroyed, so onDestroy releases
                                            // the newest.
                                            if (interstitialAd != null)
                                                interstitialAd.destroy();
                                            interstitialAd = new InterstitialAd(this, AdIds.facebookInterstitialId);
                                            this.interstitialAd.setAdListener(new InterstitialAdListener() {
                                                @Override
                                                public final void onInterstitialDismissed(Ad ad) {
                                                }

                                                @Override
                                                public final void onError(Ad ad, AdError adError) {
                                                }

                                                @Override
                                                public final void onLoggingImpression(Ad ad) {
                                                }

                                                @Override
                                                public final void onInterstitialDisplayed(Ad ad) {
                                                }

                                                @Override
                                                public final void onAdClicked(Ad ad) {
                                                }

                                                @Override
                                                public final void onAdLoaded(Ad ad) {
                                                    if (interstitialAd.isAdLoaded()) {
                                                        interstitialAd.show();
                                                    }
                                                }
                                            });
                                            // loadAd starts an asynchronous request, so the panel
                                            // below toggles at once whether or not the ad ever
                                            // loads.
                                            this.interstitialAd.loadAd();
                                            this.deselectListener.onDeselect();
                                            // If the effect panel is already open, every panel
                                            // closes; otherwise the effect panel opens and the
                                            // others close.
                                            if (this.effectList.getVisibility() == visibile) {
                                                this.effectList.setVisibility(visibile1);
                                                this.overlayOptions.setVisibility(visibile1);
                                                this.stickerOptions.setVisibility(visibile1);
                                                this.frameOptions.setVisibility(visibile1);
                                                this.mainList.setVisibility(visibile1);
                                                return;
                                            }
                                            this.effectList.setVisibility(visibile);
                                            this.overlayOptions.setVisibility(visibile1);
                                            this.stickerOptions.setVisibility(visibile1);
                                            this.frameOptions.setVisibility(visibile1);
                                            this.mainList.setVisibility(visibile1);
                                            return;
                                        default:
                                            return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called by the toolbar branches of onClick; it only turns off edit mode on currentSticker and
     * does nothing before the first sticker exists. As a field initializer it is assigned while
     * the activity is constructed, so it is ready before onCreate runs.
     */
    DeselectListener deselectListener = new DeselectListener() {

        @Override
        public final void onDeselect() {
            if (currentSticker != null) {
                currentSticker.setInEdit(false);
            }
        }
    };

    /**
     * Text dialog state kept on the activity: the font list, its adapter, and the last gradient
     * built by the gradient button.
     */
    ArrayList<Typeface> fonts;
    private FontAdapter fontAdapter;
    private GradientHelper gradientHelper;
    private Shader gradientShader;
    /**
     * The preview TextView's width and height, read at each gradient tap.
     */
    private int canvasHeight, canvasWidth;
    /**
     * Chooses which of the three gradient kinds each gradient tap builds.
     */
    private Random random = new Random();

    /**
     * Full-screen dialog where text typed into an EditText is mirrored into a preview TextView and
     * styled there with font, size, colour, emboss and gradient controls. Done renders the edit
     * layer into a bitmap and turns it into a sticker; close discards everything. The font, size
     * and format controls hide each other when opened, while colour and gradient act at once.
     */
    public final class TextEditDialog extends Dialog {
        /**
         * Context for toasts, the font adapter, the gradient helper and font loading; onClick
         * passes this activity.
         */
        public Activity ownerActivity;

        public TextEditDialog(Activity activity) {
            super(activity);
            this.ownerActivity = activity;
        }

        @Override
        protected final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // Window features must be requested before setContentView, otherwise the request
            // throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.twenty_six_jan_photo_dialog_text);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            final ImageView closeButton = findViewById(R.id.iv_back);
            final ImageView doneButton = findViewById(R.id.iv_done);
            final LinearLayout editLayer = findViewById(R.id.ll_Editlayer);
            final EditText editText = findViewById(R.id.ET_text);
            // Turns off suggestions for this field.
            editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            final TextView textView = findViewById(R.id.tv_final);
            final SeekBar seekBar = findViewById(R.id.size);
            // The size slider runs from 0 to 70 and starts at 30, matching the default of
            // textSize; its listener is attached further down, so this starting value does not
            // resize the preview.
            seekBar.setMax(70);
            seekBar.setProgress(30);
            final RadioGroup radioGroup = findViewById(R.id.rg);
            final HorizontalListView horizontalListView = findViewById(R.id.hlistFont);
            LinearLayout styleButton = findViewById(R.id.ll_textStyle);
            LinearLayout sizeButton = findViewById(R.id.ll_textSize);
            LinearLayout colorButton = findViewById(R.id.ll_textColor);
            LinearLayout formatButton = findViewById(R.id.ll_textFormat);
            LinearLayout gradientButton = findViewById(R.id.ll_textGradient);
            // Eleven fonts, in the same order that the font click handler maps positions 0 to 10.
            fonts = new ArrayList<Typeface>();
            fonts.add(FontProvider.getFont1(getApplicationContext()));
            fonts.add(FontProvider.getFont2(getApplicationContext()));
            fonts.add(FontProvider.getFont3(getApplicationContext()));
            fonts.add(FontProvider.getFont4(getApplicationContext()));
            fonts.add(FontProvider.getFont5(getApplicationContext()));
            fonts.add(FontProvider.getFont6(getApplicationContext()));
            fonts.add(FontProvider.getFont7(getApplicationContext()));
            fonts.add(FontProvider.getFont8(getApplicationContext()));
            fonts.add(FontProvider.getFont9(getApplicationContext()));
            fonts.add(FontProvider.getFont10(getApplicationContext()));
            fonts.add(FontProvider.getFont11(getApplicationContext()));
            fontAdapter = new FontAdapter(ownerActivity, fonts, "Font");
            horizontalListView.setAdapter(fontAdapter);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    // Each edit copies the whole text into the preview, and every style control
                    // acts on the preview rather than on the EditText.
                    textView.setText(charSequence);
                }

                @Override
                public final void afterTextChanged(Editable editable) {
                }
            });
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Closes without creating a sticker, so the typed text and styles are dropped.
                    dismiss();
                }
            });
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Order matters: resultBitmap must hold the capture before addBitmapSticker
                    // reads it. The capture is cropped to visible pixels, so the sticker is only
                    // as large as what the edit layer draws.
                    resultBitmap = captureView(editLayer);
                    addBitmapSticker(Twenty_Six_Jan_Photo_EditorActivity.this);
                    dismiss();
                }
            });
            styleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Style, size and format each toggle their own control; opening one hides the
                    // other two, while closing one leaves the others as they are.
                    if (horizontalListView.getVisibility() == View.VISIBLE) {
                        horizontalListView.setVisibility(View.GONE);
                        return;
                    }
                    horizontalListView.setVisibility(View.VISIBLE);
                    seekBar.setVisibility(View.GONE);
                    radioGroup.setVisibility(View.GONE);
                }
            });
            sizeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (seekBar.getVisibility() == View.VISIBLE) {
                        seekBar.setVisibility(View.GONE);
                        return;
                    }
                    seekBar.setVisibility(View.VISIBLE);
                    horizontalListView.setVisibility(View.GONE);
                    radioGroup.setVisibility(View.GONE);
                }
            });
            colorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Colour is refused while the preview is empty, and a toast is shown instead
                    // of the picker.
                    if (textView.getText().toString().isEmpty()) {
                        Toast.makeText(ownerActivity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    } else {
                        openColorPicker(Twenty_Six_Jan_Photo_EditorActivity.this, textView);
                    }
                }
            });
            formatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (radioGroup.getVisibility() == View.VISIBLE) {
                        radioGroup.setVisibility(View.GONE);
                        return;
                    }
                    radioGroup.setVisibility(View.VISIBLE);
                    horizontalListView.setVisibility(View.GONE);
                    seekBar.setVisibility(View.GONE);
                }
            });
            gradientButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The gradient is built for the preview's size at the moment of the tap, so
                    // later size changes do not resize it.
                    canvasWidth = textView.getWidth();
                    canvasHeight = textView.getHeight();
                    gradientHelper = new GradientHelper(ownerActivity, new Point(canvasWidth, canvasHeight));
                    // nextInt(3) returns 0, 1 or 2 with equal chance, choosing linear, radial or
                    // sweep.
                    int gradientType = random.nextInt(3);
                    if (gradientType == 0) {
                        // The linear gradient runs from the top-left corner to the point
                        // gradientHelper.size.
                        gradientShader = new LinearGradient(0.0f, 0.0f, gradientHelper.size.x, gradientHelper.size.y, gradientHelper.colors(), null, gradientHelper.tileMode());
                    } else if (gradientType == 1) {
                        // The centre is random within gradientHelper.size, and the 1 + keeps the
                        // radius at least 1, because RadialGradient rejects a radius of 0 or less;
                        // with a bound of 200 the radius falls between 1 and 200.
                        gradientShader = new RadialGradient(gradientHelper.random.nextInt(gradientHelper.size.x), gradientHelper.random.nextInt(gradientHelper.size.y), 1 + gradientHelper.random.nextInt(gradientHelper.size.x), gradientHelper.colors(), null, gradientHelper.tileMode());
                    } else {
                        // SweepGradient takes no tile mode; its colours turn around the random
                        // centre.
                        gradientShader = new SweepGradient(gradientHelper.random.nextInt(gradientHelper.size.x), gradientHelper.random.nextInt(gradientHelper.size.y), gradientHelper.colors(), null);
                    }
                    // The preview is drawn in software from here on.
                    textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    // The shader overrides the text colour until the colour picker clears it.
                    textView.getPaint().setShader(gradientShader);
                }
            });
            horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                    // Positions 0 to 10 match the order of fonts above, and any other position is
                    // ignored; each typeface is fetched again from FontProvider rather than taken
                    // from fonts.
                    if (i == 0) {
                        textView.setTypeface(FontProvider.getFont1(ownerActivity));
                    } else if (i == 1) {
                        textView.setTypeface(FontProvider.getFont2(ownerActivity));
                    } else if (i == 2) {
                        textView.setTypeface(FontProvider.getFont3(ownerActivity));
                    } else if (i == 3) {
                        textView.setTypeface(FontProvider.getFont4(ownerActivity));
                    } else if (i == 4) {
                        textView.setTypeface(FontProvider.getFont5(ownerActivity));
                    } else if (i == 5) {
                        textView.setTypeface(FontProvider.getFont6(ownerActivity));
                    } else if (i == 6) {
                        textView.setTypeface(FontProvider.getFont7(ownerActivity));
                    } else if (i == 7) {
                        textView.setTypeface(FontProvider.getFont8(ownerActivity));
                    } else if (i == 8) {
                        textView.setTypeface(FontProvider.getFont9(ownerActivity));
                    } else if (i == 9) {
                        textView.setTypeface(FontProvider.getFont10(ownerActivity));
                    } else if (i == 10) {
                        textView.setTypeface(FontProvider.getFont11(ownerActivity));
                    }
                }
            });
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public final void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public final void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                    // The value is also stored in the activity's textSize.
                    // TextView.setTextSize(float) reads it as scaled pixels, so progress 30 means
                    // 30sp and progress 0 gives a zero text size.
                    textSize = i;
                    textView.setTextSize(textSize);
                }
            });
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(RadioGroup v, int checkedId) {
                    // Normal removes any emboss or deboss. The two EmbossMaskFilter setups take
                    // direction, ambient, specular and blur radius, and differ only in light
                    // direction and specular value; picking a colour later also clears the filter.
                    if (checkedId == R.id.rb_normal) {
                        textView.getPaint().setMaskFilter(null);
                    } else if (checkedId == R.id.rb_emboss) {
                        textView.getPaint().setMaskFilter(new EmbossMaskFilter(new float[]{1.0f, 5.0f, 1.0f}, 0.8f, 8.0f, 7.0f));
                    } else if (checkedId == R.id.rb_deboss) {
                        textView.getPaint().setMaskFilter(new EmbossMaskFilter(new float[]{0.0f, -1.0f, 0.5f}, 0.8f, 13.0f, 7.0f));
                    }
                }
            });
        }
    }

    /**
     * Builds a new AdMob interstitial on each call, replacing the field, and starts a load before
     * attaching the listener whose a() calls showAdInterstitial. The save, sticker and text taps
     * call this, so each of those taps makes a new request.
     */
    private void loadInterstitialAd() {
        this.adInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        this.adInterstitial.setAdUnitId(AdIds.adMobInterstitialId);
        this.adInterstitial.loadAd(new AdRequest.Builder().build());
        this.adInterstitial.setAdListener(new AdListener() {
            @Override
            public final void a() {
                showAdInterstitial(Twenty_Six_Jan_Photo_EditorActivity.this);
            }
        });
    }

    /**
     * Reads activity.adInterstitial at call time, so a callback from an earlier instance acts on
     * the newest one; it goes further only when adInterstitial.a.a() returns true.
     */
    static void showAdInterstitial(Twenty_Six_Jan_Photo_EditorActivity activity) {
        if (activity.adInterstitial.a.a()) {
            activity.adInterstitial.a.c();
        }
    }

    /**
     * Hides all five option panels; save and text call it because neither toggles a panel of its
     * own.
     */
    private void hideOptionPanels() {
        this.mainList.setVisibility(View.GONE);
        this.frameOptions.setVisibility(View.GONE);
        this.stickerOptions.setVisibility(View.GONE);
        this.effectList.setVisibility(View.GONE);
        this.overlayOptions.setVisibility(View.GONE);
    }

    /**
     * Facebook interstitial from the latest effect-button tap; it is destroyed before being
     * replaced and again in onDestroy.
     */
    InterstitialAd interstitialAd;

    /**
     * Releases the newest Facebook interstitial before super.onDestroy; it is null when the effect
     * button was never tapped.
     */
    @Override
    public void onDestroy() {
        if (interstitialAd != null)
            interstitialAd.destroy();
        super.onDestroy();
    }

}
