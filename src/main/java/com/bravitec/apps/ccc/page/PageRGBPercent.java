/*
 * Shows a screen where red, green and blue are typed as percentages and turned into hex, decimal
 * RGB and CMYK text plus a colored preview circle. onCreateView inflates and binds the views, then
 * the fragment listens to all three inputs itself. Each edit clamps values above 100 and
 * recomputes every output through one shared Converter. Until all three inputs hold a number, the
 * outputs read N/A and the preview shows a card background color.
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

public class PageRGBPercent extends Fragment implements TextWatcher {
    private View view;

    @Bind(R.id.inputSourceR)
    EditText inputSourceR;
    @Bind(R.id.inputSourceG)
    EditText inputSourceG;
    @Bind(R.id.inputSourceB)
    EditText inputSourceB;

    @Bind(R.id.txtResHex)
    TextView txtResHex;
    @Bind(R.id.txtResRGBDecimal)
    TextView txtResRGBDecimal;
    @Bind(R.id.txtResRGBPercent)
    TextView txtResRGBPercent;
    @Bind(R.id.txtResCMYK)
    TextView txtResCMYK;

    @Bind(R.id.imagePreview)
    ImageView imagePreview;

    DecimalFormat decimalFormat = new DecimalFormat("#0.0");

    private Converter converter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.screen_rgb_percent, container, false);
        ButterKnife.bind(this, view);

        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // unbind has already nulled the bound fields; clearing the root reference as well leaves
        // the fragment holding nothing from the old hierarchy.
        view = null;
    }

    /**
     * Runs on every view creation, so a recreated view gets a fresh Converter and listeners on its
     * new EditTexts.
     */
    private void init() {
        converter = new Converter();

        inputSourceR.addTextChangedListener(this);
        inputSourceG.addTextChangedListener(this);
        inputSourceB.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.d("TextChange", s.toString());
        // Clamping runs first so the result is computed from corrected text. A clamp's setText
        // fires this callback again, and that nested call stops because 100.0 is not above 100.
        adjustValue();
        calculateResult();
    }

    private void adjustValue() {
        String inputR = inputSourceR.getText().toString();
        String inputG = inputSourceG.getText().toString();
        String inputB = inputSourceB.getText().toString();

        // Empty text and a lone dot are skipped because parseDouble rejects them. For example, 150
        // becomes 100.0, while 99.9 stays as typed.
        if (!inputR.equals("") && !inputR.equals(".") && Double.parseDouble(inputR) > 100)
            inputSourceR.setText("100.0");

        if (!inputG.equals("") && !inputG.equals(".") && Double.parseDouble(inputG) > 100)
            inputSourceG.setText("100.0");

        if (!inputB.equals("") && !inputB.equals(".") && Double.parseDouble(inputB) > 100)
            inputSourceB.setText("100.0");
    }

    private void calculateResult() {
        String inputR = inputSourceR.getText().toString();
        String inputG = inputSourceG.getText().toString();
        String inputB = inputSourceB.getText().toString();

        if (!inputR.equals("") && !inputG.equals("") && !inputB.equals("") && !inputR.equals(".") && !inputG.equals(".") && !inputB.equals(".")) {
            converter.setRedPercent(Double.parseDouble(inputR));
            converter.setGreenPercent(Double.parseDouble(inputG));
            converter.setBluePercent(Double.parseDouble(inputB));

            // The steps run percent to decimal RGB, then to hex, then to CMYK, so each later step
            // comes after the step whose result it converts.
            converter.convertRGBPercentToRGB();
            converter.convertRGBToHex();
            converter.convertHexToCMYK();

            txtResHex.setText("#" + converter.getHexCode());
            txtResRGBDecimal.setText(converter.getRed() + ", " + converter.getGreen() + ", " + converter.getBlue());
            // This line echoes the raw input strings rather than parsed numbers, so it shows
            // exactly what was typed.
            txtResRGBPercent.setText(inputR + ", " + inputG + ", " + inputB);
            txtResCMYK.setText(converter.getCyan() + ", " + converter.getMagenta() + ", " + converter.getYellow() + ", " + converter.getBlack());

            setPreviewColor(Color.rgb(converter.getRed(), converter.getGreen(), converter.getBlue()));
        } else {
            txtResHex.setText("N/A");
            txtResRGBDecimal.setText("N/A");
            txtResRGBPercent.setText("N/A");
            txtResCMYK.setText("N/A");

            // The placeholder color is resolved from resources while any input is incomplete.
            setPreviewColor(getResources().getColor(R.color.card_background01));
        }
    }

    /**
     * Loads the circle drawable and mutates it so that recoloring leaves other drawables loaded
     * from the same resource unchanged. It then fills the outerRectangle layer with the given
     * color and shows the result.
     */
    private void setPreviewColor(int color) {
        // set color
        Drawable tempDrawable = getResources().getDrawable(R.drawable.image_circle_color).mutate();

        // The cast requires that layer to be a GradientDrawable; setColor replaces its fill.
        GradientDrawable solidColor = (GradientDrawable) ((LayerDrawable)tempDrawable).findDrawableByLayerId(R.id.outerRectangle) ;
        solidColor.setColor(color);
        imagePreview.setImageDrawable(tempDrawable);
    }
}
