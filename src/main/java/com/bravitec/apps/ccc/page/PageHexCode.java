/*
 * Takes a typed hex colour code and strips every character that is not a hex digit. Once exactly
 * six digits remain, it shows the code with a leading #, the RGB decimal and percent values, the
 * CMYK values and a swatch. afterTextChanged cleans the text and passes it to calculateResult,
 * which feeds a Converter created per view and reads its getters back. Any other length shows N/A
 * and the card background colour.
 */
package com.bravitec.apps.ccc.page;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravitec.apps.ccc.R;
import com.bravitec.apps.ccc.fact.Converter;

import java.text.DecimalFormat;

/**
 * Page Hex Code
 */
public class PageHexCode extends Fragment implements TextWatcher {
    @Bind(R.id.imagePreview) ImageView imagePreview;
    @Bind(R.id.inputSource) EditText inputSource;
    @Bind(R.id.txtResHex) TextView txtResHex;
    @Bind(R.id.txtResRGBDecimal) TextView txtResRGBDecimal;
    @Bind(R.id.txtResRGBPercent) TextView txtResRGBPercent;
    @Bind(R.id.txtResCMYK) TextView txtResCMYK;
    private View view;
    private Converter converter;
    /**
     * Percentages get one decimal place, e.g. 100 becomes "100.0" and 78.43 becomes "78.4".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#0.0");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.screen_hexcode, container, false);
        // Binding view
        ButterKnife.bind(this, view);

        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        view = null;
    }

    private void init() {
        converter = new Converter();
        // Only one field is watched, so the Editable passed in is always this field's text.
        inputSource.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        Log.d("TextChange", s.toString());
        String input = s.toString();
        int length = s.length();
        // Every character outside 0-9 and A-F is dropped wherever it stands, such as a pasted '#'.
        // The replace fires this method again with valid text. An empty field skips this.
        if (!input.matches("[a-fA-F0-9]+") && length > 0){
            // remove the characters that don't match
            s.replace(0, length, input.replaceAll("[^a-fA-F0-9]", ""));
        }
        // If the replace above ran, the nested call has already shown the result, and this
        // recalculates from the same cleaned text. For example, pasting "#ff8800" leaves "ff8800",
        // which is computed twice.
        calculateResult(s.toString());
    }

    private void calculateResult(String hexCode){
        // Only six digits are accepted: "ff88" (4) or "ff88001" (7) give N/A, and a three-digit
        // short form is not expanded.
        if (hexCode.length() == 6){
            converter.setHexCode(hexCode);
            converter.convertHexToRGB();
            converter.convertHexToCMYK();
            // Showing the result on screen
            txtResHex.setText("#"+converter.getHexCode());
            txtResRGBDecimal.setText(converter.getRed()+", "+converter.getGreen()+", "+converter.getBlue());
            txtResRGBPercent.setText(
                    decimalFormat.format(converter.getRedPercent())+", "+
                    decimalFormat.format(converter.getGreenPercent())+", "+
                    decimalFormat.format(converter.getBluePercent())
            );
            txtResCMYK.setText(converter.getCyan()+", "+converter.getMagenta()+", "+converter.getYellow()+", "+converter.getBlack());
            // Set preview color
            setPreviewColor(Color.rgb(converter.getRed(),converter.getGreen(),converter.getBlue()));
        }else{
            txtResHex.setText("N/A");
            txtResRGBDecimal.setText("N/A");
            txtResRGBPercent.setText("N/A");
            txtResCMYK.setText("N/A");
            // Falls back to the card background colour until a full six-digit code is present.
            setPreviewColor(getResources().getColor(R.color.card_background01));
        }
    }

    private void setPreviewColor(int color){
        // mutate() keeps the recolour from touching other drawables built from the same resource;
        // a new drawable is fetched on every call.
        Drawable tempDrawable = getResources().getDrawable(R.drawable.image_circle_color).mutate();
        GradientDrawable solidColor = (GradientDrawable) ((LayerDrawable) tempDrawable).findDrawableByLayerId(R.id.outerRectangle);
        solidColor.setColor(color);
        imagePreview.setImageDrawable(tempDrawable);
    }
}
