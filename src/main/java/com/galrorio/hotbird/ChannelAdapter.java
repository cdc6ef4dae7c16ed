package com.galrorio.hotbird;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import java.util.List;

//ChannelAdapter.java

public class ChannelAdapter extends ArrayAdapter <Channel> {
	List<Channel> channels;
	
									/*************************\
									 *      I N I T I A L I Z E
									 *      -------------------
									 *****************************/
	
	public ChannelAdapter(Context context, List<Channel> channels) {
		super(context, android.R.id.content, channels);
		this.channels = channels;
	} //end ChannelAdapter constructor
	
	
	@SuppressLint({ "ResourceAsColor", "NewApi" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MainActivity activity = (MainActivity) getContext();
		View gridItem;
		Channel starItem = channels.get(position);
		
		if (activity.selectedChannel == position){
			if (convertView == null || (Integer)convertView.getTag() != R.layout.listitem_extended) {
				LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				gridItem = layoutInflater.inflate(R.layout.listitem_extended, null);
				gridItem.setTag(R.layout.listitem_extended);
				RelativeLayout bg_layout = (RelativeLayout) gridItem.findViewById(R.id.ExtendedLayout);
				bg_layout.setBackgroundResource(R.drawable.gradientgray);
			} //end if
			else {
				gridItem = convertView;
			} //end else

			//details button
			Button DetailsButton = (Button) gridItem.findViewById(R.id.details);
			DetailsButton.setTag(Integer.valueOf(position));			
			String modulation = starItem.getModulation();
			if (modulation.length() <= 20)
				DetailsButton.setText(starItem.getFrequency() + "  " + starItem.getPolar() + "  " + starItem.getFec() + "  " + modulation);
			else 
				DetailsButton.setText(starItem.getFrequency() + " " + starItem.getPolar() + " " + starItem.getFec() + " " + modulation);
		} //end if/else
		
		
		else{
			if (convertView == null || (Integer)convertView.getTag() != R.layout.listitem_regular) {
		        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		        gridItem = layoutInflater.inflate(R.layout.listitem_regular, null);
		        gridItem.setTag(R.layout.listitem_regular);
		        RelativeLayout bg_layout = (RelativeLayout) gridItem.findViewById(R.id.RegularLayout);
		        bg_layout.setBackgroundResource(activity.tabBackgrounds[activity.tabIndex]);
			} //end if
			else {
				gridItem = convertView;
			} //end else		
		} //end else
		

		
		//channel button
		Button ChannelButton = (Button) gridItem.findViewById(R.id.channel);
		ChannelButton.setText(starItem.getName());	
		ChannelButton.setTag(Integer.valueOf(position));
		
		//info button
		ImageButton VisitButton = (ImageButton) gridItem.findViewById(R.id.info);
		VisitButton.setTag(Integer.valueOf(position));	
		
        //favorites buttons
        ImageButton LovedbyButton = (ImageButton) gridItem.findViewById(R.id.fav);
        LovedbyButton.setTag(Integer.valueOf(position));
        if (starItem.getFav() == 0) 
        	LovedbyButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.favoff));
        else
        	LovedbyButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.favon));
        
		return gridItem;

	} //end getView method
	
} //end ChannelAdapter
