package com.bravitec.apps.ccc.fact;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Holds one colour as hex, RGB, RGB percent and CMYK fields. Each convert method reads one group
 * and overwrites another, so callers set the source fields first.
 */
public class Converter {
	
	//hexadecimal
	private String hexCode;
	
	//RGB - Raw value range : 0 - 255
	private int red;
	private int green;
	private int blue;
	
	//RGB - Percentage value range : 0.0 - 100.0
	private double redPercent;
	private double greenPercent;
	private double bluePercent;
	
	//CMYK
	private int cyan;
	private int magenta;
	private int yellow;
	private int black;
	
	public String getHexCode() {
		return hexCode;
	}
	public void setHexCode(String hexCode) {
		this.hexCode = hexCode;
	}
	public int getRed() {
		return red;
	}
	public void setRed(int red) {
		this.red = red;
	}
	public int getGreen() {
		return green;
	}
	public void setGreen(int green) {
		this.green = green;
	}
	public int getBlue() {
		return blue;
	}
	public void setBlue(int blue) {
		this.blue = blue;
	}
	public double getRedPercent() {
		return redPercent;
	}
	public void setRedPercent(double redPercent) {
		this.redPercent = redPercent;
	}
	public double getGreenPercent() {
		return greenPercent;
	}
	public void setGreenPercent(double greenPercent) {
		this.greenPercent = greenPercent;
	}
	public double getBluePercent() {
		return bluePercent;
	}
	public void setBluePercent(double bluePercent) {
		this.bluePercent = bluePercent;
	}
	public int getCyan() {
		return cyan;
	}
	public void setCyan(int cyan) {
		this.cyan = cyan;
	}
	public int getMagenta() {
		return magenta;
	}
	public void setMagenta(int magenta) {
		this.magenta = magenta;
	}
	public int getYellow() {
		return yellow;
	}
	public void setYellow(int yellow) {
		this.yellow = yellow;
	}
	public int getBlack() {
		return black;
	}
	public void setBlack(int black) {
		this.black = black;
	}
	
	/**
	 * The cast truncates: 50.0% gives 127.5, stored as 127.
	 */
	public void convertRGBPercentToRGB(){
		this.red = (int) (255 * this.redPercent / 100);
		this.green = (int) (255 * this.greenPercent / 100);
		this.blue = (int) (255 * this.bluePercent / 100);
	}
	
	/**
	 * Each percentage is rounded to one decimal by formatting and re-parsing: 128 gives 50.196...,
	 * stored as 50.2. The format writes '.' in every locale, so the parse never fails.
	 */
	public void convertRGBToRGBPercent(){
		
		DecimalFormat df = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
		
		this.redPercent =  Double.parseDouble(df.format((double)this.red / 255 * 100));
		this.greenPercent = Double.parseDouble(df.format(((double)this.green / 255 * 100)));
		this.bluePercent = Double.parseDouble(df.format((double)this.blue / 255 * 100));
		
		
	}
	
	/**
	 * Expects exactly six digits with no leading '#'. On null or any other length nothing is
	 * changed. Sets the RGB and the percent fields together.
	 */
	public void convertHexToRGB(){
		
		//Hexadecimal check
		if(this.hexCode != null && this.hexCode.length() == 6){
			
			String R = this.hexCode.substring(0, 2);
			String G = this.hexCode.substring(2, 4);
			String B = this.hexCode.substring(4, 6);
			
			//Hexadecimal to Decimal Conversion
			this.red = (getDecValue(R.charAt(0)+"") * 16) + getDecValue(R.charAt(1)+"");
			this.green = (getDecValue(G.charAt(0)+"") * 16) + getDecValue(G.charAt(1)+"");
			this.blue = (getDecValue(B.charAt(0)+"") * 16) + getDecValue(B.charAt(1)+"");
			
			DecimalFormat df = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
			
			//Convert to Percentage
			this.redPercent = Double.parseDouble(df.format((double)this.red / 255 * 100));
			this.greenPercent = Double.parseDouble(df.format(((double)this.green / 255 * 100)));
			this.bluePercent = Double.parseDouble(df.format((double)this.blue / 255 * 100));
			
			System.out.println("R:"+this.red+", G:"+this.green+", B:"+this.blue);
			System.out.println("R(%):"+this.redPercent+", G(%):"+this.greenPercent+", B(%):"+this.bluePercent);
		}
	}
	
	/**
	 * The % 16 on the high digit keeps it a valid index even above 255: 300 gives 2 and 12, "2C".
	 * A negative component gives a negative remainder and throws. Example: 200 gives 12 and 8,
	 * "C8".
	 */
	public void convertRGBToHex(){
		
		//RGB to Hexadecimal Conversion
		int R1 = (red / 16) % 16;
		int R2 = red % 16 ;
		
		int G1 = (green / 16) % 16 ;
		int G2 = green % 16;
		
		int B1 = (blue / 16) % 16 ;
		int B2 = blue % 16 ;
		
		hexCode = getHexValue(R1) + getHexValue(R2) + getHexValue(G1) + getHexValue(G2)
				+ getHexValue(B1) + getHexValue(B2);
		
	}
	
	public void convertHexToCMYK(){
		
		// If the hex code is rejected, CMYK is computed from whatever RGB values were already set.
		convertHexToRGB();
		
		// Check for pure black
		if(red == 0 && green == 0 && blue == 0){
			cyan = 0;
			magenta = 0;
			yellow = 0;
			black = 100;
		}else{
			
			// Calculate 0 to 1 percentage values of CMY
			float computedC = Float.parseFloat(String.format (Locale.ROOT, "%f", (1.0f - (red / 255.0f))));
			float computedM = Float.parseFloat(String.format (Locale.ROOT, "%f", (1.0f - (green / 255.0f))));
			float computedY = Float.parseFloat(String.format (Locale.ROOT, "%f", (1.0f - (blue / 255.0f))));

			//Minimum value of CMY identify
			double minCMY = Math.min(computedC,Math.min(computedM, computedY));
			 
			if((1-minCMY) != 0){
				//Black calculation (Ci == Mi == Yi == Ki) means Ki is pure black
				Double c = ((computedC - minCMY) / (1 - minCMY)) * 100;
				Double m = ((computedM - minCMY) / (1 - minCMY)) * 100;
				Double y = ((computedY - minCMY) / (1 - minCMY)) * 100;
				
				System.out.println("CMY: "+c+","+m+","+y+" | " + Math.round(5.78) + ", " + Math.round(5.12));
				
				//100 is equal to 255 which mean absence of the colour (white) and the result
				//represents that basic colour in the CMYK result
				cyan = (int) Math.round(c);
				magenta = (int) Math.round(m);
				yellow = (int) Math.round(y);
			}
				
			//Calculate K (percentage black component)
			Double k = 100 * minCMY;
			black = (int) Math.round(k);
			
			System.out.println("K: "+k);
		}
		
		System.out.println("CMYK: "+cyan+","+magenta+","+yellow+","+black);
	}
	
	/**
	 * Worked example: RGB 255,128,0 gives CMY 0, 0.498039, 1. The minimum is 0, so CMYK is 0, 50,
	 * 100, 0.
	 */
	public void convertRGBToCMYK(){
		// Check for pure black
		if(red == 0 && green == 0 && blue == 0){
			cyan = 0;
			magenta = 0;
			yellow = 0;
			black = 100;
		}else{
			
			// Calculate 0 to 1 percentage values of CMY (White calculation)
			float computedC = Float.parseFloat(String.format (Locale.ROOT, "%f", (1.0f - (red / 255.0f))));
			float computedM = Float.parseFloat(String.format (Locale.ROOT, "%f", (1.0f - (green / 255.0f))));
			float computedY = Float.parseFloat(String.format (Locale.ROOT, "%f", (1.0f - (blue / 255.0f))));

			//Minimum value of CMY identify
			double minCMY = Math.min(computedC,Math.min(computedM, computedY));
			 
			// When this is zero, the previous cyan, magenta and yellow values are kept.
			if((1-minCMY) != 0){
				//Black calculation (Ci == Mi == Yi == Ki) means Ki is pure black (Colour calculation)
				Double c = ((computedC - minCMY) / (1 - minCMY)) * 100;
				Double m = ((computedM - minCMY) / (1 - minCMY)) * 100;
				Double y = ((computedY - minCMY) / (1 - minCMY)) * 100;
				
				//100 is equal to 255 which mean absence of the colour (white) and the result
				//represents that basic colour in the CMYK result
				cyan = (int) Math.round(c);
				magenta = (int) Math.round(m);
				yellow = (int) Math.round(y);
			}
				
			//Calculate K (percentage black component)
			Double k = 100 * minCMY;
			black = (int) Math.round(k);
		}
	}
	
	/**
	 * Math.ceil rounds up, so CMYK 0, 50, 100, 0 gives green 127.5, stored as 128. This returns
	 * the RGB from the convertRGBToCMYK example.
	 */
	public void convertCMYKToRGB(){
		
		double c = cyan * 1.0;
		double m = magenta * 1.0;
		double y = yellow * 1.0;
		double k = black * 1.0;
		
		Double r = (255 * (1-c/100f) * (1-k/100f));
		Double g = (255 * (1-m/100f) * (1-k/100f));
		Double b = (255 * (1-y/100f) * (1-k/100f));
		
		red = (int) Math.ceil(r);
		green = (int) Math.ceil(g);
		blue = (int) Math.ceil(b);
		
		System.out.println("RGB : "+r+","+g+","+b);
	}
	
	
	/**
	 * Lowercase a-f count as A-F. Any other character outside 0-9 and A-F gives -1 from indexOf.
	 */
	private int getDecValue(String digit){
		
		List<String> number = Arrays.asList(new String[] 
				{   "0","1","2","3","4","5","6","7","8","9",
		        	"A","B","C","D","E","F" }); 
		return number.indexOf(digit.toUpperCase(Locale.ROOT));
	}
	
	/**
	 * digit must be 0 to 15, otherwise List.get throws IndexOutOfBoundsException.
	 */
	private String getHexValue(int digit){
		
		List<String> number = Arrays.asList(new String[] 
				{   "0","1","2","3","4","5","6","7","8","9",
		        	"A","B","C","D","E","F" }); 
		return number.get(digit);
	}
}
