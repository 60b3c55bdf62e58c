package com.mellavio.renrenjiang.ui.widget.richtext;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Editor for text with pictures: a scrolling column of text fields and pictures. A picture is
 * inserted after the focused text at the cursor, splitting that text; a picture can be removed
 * with its close button, which joins the texts around it again. buildEditData hands back the
 * blocks in order.
 */
public class RichEditText extends ScrollView {

    /**
     * One block of the content: either text or a picture path.
     */
    public static class EditData {
        public String inputStr;
        public String imagePath;
    }

    private static final String IMAGE_TAG = "rich_image";

    private final LinearLayout allLayout;
    private EditText lastFocusEdit;
    private String hint = "";

    public RichEditText(Context context) {
        this(context, null);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        int padding = ScreenUtil.dip2px(context, 15);
        allLayout.setPadding(padding, padding, padding, padding);
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lastFocusEdit = createEditText(0, "");
        lastFocusEdit.setHint(hint);
    }

    /**
     * Hint of the first text field while the editor is empty.
     */
    public void setHintContent(String hint) {
        this.hint = hint == null ? "" : hint;
        if (allLayout.getChildCount() > 0 && allLayout.getChildAt(0) instanceof EditText) {
            ((EditText) allLayout.getChildAt(0)).setHint(this.hint);
        }
    }

    /**
     * Index after the last block, where new blocks are appended.
     */
    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    public void clearAllLayout() {
        allLayout.removeAllViews();
        lastFocusEdit = null;
    }

    /**
     * Adds an empty text field at index and returns it.
     */
    public EditText createEditText(int index) {
        return createEditText(index, "");
    }

    /**
     * Adds a text field holding text at index and returns it.
     */
    public EditText createEditText(int index, String text) {
        EditText editText = new EditText(getContext());
        editText.setBackground(null);
        editText.setTextSize(16);
        editText.setText(text);
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    EditText edit = (EditText) v;
                    if (edit.getSelectionStart() == 0) {
                        removePictureBefore(edit);
                    }
                }
                return false;
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEdit = (EditText) v;
                }
            }
        });
        allLayout.addView(editText, Math.min(index, allLayout.getChildCount()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (lastFocusEdit == null) {
            lastFocusEdit = editText;
        }
        return editText;
    }

    /**
     * Adds a picture (local path or URL) at index.
     */
    public void createImageView(int index, String imagePath) {
        final RelativeLayout imageLayout = new RelativeLayout(getContext());
        imageLayout.setTag(IMAGE_TAG);
        SimpleDraweeView image = new SimpleDraweeView(getContext());
        image.setTag(imagePath);
        image.setAspectRatio(16f / 9f);
        image.setImageURI(toUri(imagePath));
        imageLayout.addView(image, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView close = new TextView(getContext());
        close.setText("×");
        close.setTextSize(20);
        close.setPadding(20, 0, 20, 0);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageLayout.addView(close, closeParams);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removePicture(imageLayout);
            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = ScreenUtil.dip2px(getContext(), 8);
        params.bottomMargin = params.topMargin;
        allLayout.addView(imageLayout, Math.min(index, allLayout.getChildCount()), params);
    }

    /**
     * Inserts a picture at the cursor of the focused text field: the text after the cursor moves
     * to a new field below the picture.
     */
    public void insertImage(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        if (lastFocusEdit == null || allLayout.indexOfChild(lastFocusEdit) < 0) {
            createImageView(getLastIndex(), imagePath);
            lastFocusEdit = createEditText(getLastIndex(), "");
            return;
        }
        String text = lastFocusEdit.getText().toString();
        int cursor = Math.max(0, Math.min(lastFocusEdit.getSelectionStart(), text.length()));
        String before = text.substring(0, cursor);
        String after = text.substring(cursor);
        int index = allLayout.indexOfChild(lastFocusEdit);
        lastFocusEdit.setText(before);
        createImageView(index + 1, imagePath);
        EditText next = createEditText(index + 2, after);
        next.requestFocus();
        lastFocusEdit = next;
    }

    /**
     * The blocks in order: each text field (its text) and each picture (its path).
     */
    public List<EditData> buildEditData() {
        List<EditData> data = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData item = new EditData();
            if (child instanceof EditText) {
                item.inputStr = ((EditText) child).getText().toString();
            } else if (IMAGE_TAG.equals(child.getTag())) {
                item.imagePath = (String) ((ViewGroup) child).getChildAt(0).getTag();
            } else {
                continue;
            }
            data.add(item);
        }
        return data;
    }

    private void removePictureBefore(EditText edit) {
        int index = allLayout.indexOfChild(edit);
        if (index > 0 && IMAGE_TAG.equals(allLayout.getChildAt(index - 1).getTag())) {
            removePicture(allLayout.getChildAt(index - 1));
        }
    }

    /**
     * Removes a picture and joins the text fields that were around it.
     */
    private void removePicture(View imageLayout) {
        int index = allLayout.indexOfChild(imageLayout);
        if (index < 0) {
            return;
        }
        allLayout.removeViewAt(index);
        View before = index > 0 ? allLayout.getChildAt(index - 1) : null;
        View after = index < allLayout.getChildCount() ? allLayout.getChildAt(index) : null;
        if (before instanceof EditText && after instanceof EditText) {
            EditText first = (EditText) before;
            String joined = first.getText().toString();
            int cursor = joined.length();
            first.setText(joined + ((EditText) after).getText().toString());
            allLayout.removeView(after);
            first.requestFocus();
            first.setSelection(cursor);
            lastFocusEdit = first;
        }
    }

    private static Uri toUri(String path) {
        if (path.startsWith("http") || path.startsWith("file:") || path.startsWith("res:") || path.startsWith("content:")) {
            return Uri.parse(path);
        }
        return Uri.parse("file://" + path);
    }
}
