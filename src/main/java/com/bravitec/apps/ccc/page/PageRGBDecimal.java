/*
 * Takes red, green and blue as decimal numbers and caps each at 255. Once all three fields hold
 * text, it shows the hex code, RGB decimal and percent values, CMYK values and a swatch. The
 * fragment watches all three fields itself, and each edit runs adjustValue and then
 * calculateResult, both of which reread every field. A Converter created in init for each view
 * carries the values from the setters through two conversion steps to the getters. Any empty field
 * shows N/A and the card background colour.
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
 * Page RGBDecimal
 */
public class PageRGBDecimal extends Fragment implements TextWatcher {

    @Bind(R.id.imagePreview) ImageView imagePreview;
    @Bind(R.id.inputSourceR) EditText inputSourceR;
    @Bind(R.id.inputSourceG) EditText inputSourceG;
    @Bind(R.id.inputSourceB) EditText inputSourceB;
    @Bind(R.id.txtResHex) TextView txtResHex;
    @Bind(R.id.txtResRGBDecimal) TextView txtResRGBDecimal;
    @Bind(R.id.txtResRGBPercent) TextView txtResRGBPercent;
    @Bind(R.id.txtResCMYK) TextView txtResCMYK;
    private View view;
    private Converter converter;
    /**
     * Percentages get one decimal place, e.g. 50 becomes "50.0" and 78.43 becomes "78.4".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#0.0");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.screen_rgb, container, false);
        // Binding view
        ButterKnife.bind(this, view);

        // Must follow binding, because init attaches listeners to the bound fields.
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
        // One watcher serves all three fields, and afterTextChanged never checks which one fired.
        inputSourceR.addTextChangedListener(this);
        inputSourceG.addTextChangedListener(this);
        inputSourceB.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        Log.d("TextChange", s.toString());
        // Clamping first ensures calculateResult never parses a value above 255.
        adjustValue();
        calculateResult();
    }

    private void adjustValue(){
        String r = inputSourceR.getText().toString();
        String g = inputSourceG.getText().toString();
        String b = inputSourceB.getText().toString();

        // Example: typing 300 in red gives 300 > 255, so the field becomes "255". That setText
        // fires afterTextChanged again, which recalculates before this outer call finishes and
        // recalculates too. Empty fields are skipped because there is nothing to parse.
        if (!r.equals("") && Integer.parseInt(r) > 255) inputSourceR.setText("255");
        if (!g.equals("") && Integer.parseInt(g) > 255) inputSourceG.setText("255");
        if (!b.equals("") && Integer.parseInt(b) > 255) inputSourceB.setText("255");
    }

    private void calculateResult(){
        String r = inputSourceR.getText().toString();
        String g = inputSourceG.getText().toString();
        String b = inputSourceB.getText().toString();

        if (!r.equals("") && !g.equals("") && !b.equals("")){
            converter.setRed(Integer.parseInt(r));
            converter.setGreen(Integer.parseInt(g));
            converter.setBlue(Integer.parseInt(b));
            // The hex step runs from the RGB values and the CMYK step from that hex, so the order
            // matters; all getters below are read after both.
            converter.convertRGBToHex();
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
            // An empty field leaves the swatch at the card background colour.
            setPreviewColor(getResources().getColor(R.color.card_background01));
        }
    }

    private void setPreviewColor(int color){
        // mutate() gives this drawable its own state so recolouring it does not alter other uses
        // of the resource; the outerRectangle layer must be a GradientDrawable for the cast below.
        Drawable tempDrawable = getResources().getDrawable(R.drawable.image_circle_color).mutate();
        GradientDrawable solidColor = (GradientDrawable) ((LayerDrawable) tempDrawable).findDrawableByLayerId(R.id.outerRectangle);
        solidColor.setColor(color);
        imagePreview.setImageDrawable(tempDrawable);
    }
}
