/*
 * Builds the list rows for a list of channels. Each row's look depends on shared state in the
 * hosting MainActivity. The row at activity.selectedChannel gets an expanded layout with a details
 * button, and every other row gets a regular layout tinted for the current tab. Each button is
 * tagged with its row position, so a click handler can map it back to channels.get(position).
 */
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
	/**
	 * Same list that is handed to the superclass, so the positions in getView and the adapter's
	 * count refer to the same entries.
	 */
	List<Channel> channels;
	
									/*************************\
									 *      I N I T I A L I Z E
									 *      -------------------
									 *****************************/
	
	public ChannelAdapter(Context context, List<Channel> channels) {
		// getView is overridden and never calls super, so ArrayAdapter never uses this resource id
		// to build rows.
		super(context, android.R.id.content, channels);
		this.channels = channels;
	} //end ChannelAdapter constructor
	
	
	@SuppressLint({ "ResourceAsColor", "NewApi" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The adapter's context must be a MainActivity, or this cast throws ClassCastException.
		// The cast exposes selectedChannel, tabBackgrounds and tabIndex.
		MainActivity activity = (MainActivity) getContext();
		View listItem;
		Channel channel = channels.get(position);
		
		if (activity.selectedChannel == position){
			// The view's tag holds the layout id it was inflated from. A recycled view is reused
			// only when it has the layout this row needs, otherwise a fresh one is inflated.
			if (convertView == null || (Integer)convertView.getTag() != R.layout.listitem_extended) {
				LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				listItem = layoutInflater.inflate(R.layout.listitem_extended, null);
				listItem.setTag(R.layout.listitem_extended);
				RelativeLayout bg_layout = (RelativeLayout) listItem.findViewById(R.id.ExtendedLayout);
				// The background is set only when the view is inflated, so a reused extended view
				// keeps the gray gradient it already has.
				bg_layout.setBackgroundResource(R.drawable.gradientgray);
			} //end if
			else {
				listItem = convertView;
			} //end else

			//details button
			Button DetailsButton = (Button) listItem.findViewById(R.id.details);
			DetailsButton.setTag(Integer.valueOf(position));			
			String modulation = channel.getModulation();
			// The separator narrows for long modulation strings. A modulation of 20 characters or
			// fewer gives "freq  P  fec  mod" with two spaces, and 21 or more gives single spaces.
			if (modulation.length() <= 20)
				DetailsButton.setText(channel.getFrequency() + "  " + channel.getPolar() + "  " + channel.getFec() + "  " + modulation);
			else 
				DetailsButton.setText(channel.getFrequency() + " " + channel.getPolar() + " " + channel.getFec() + " " + modulation);
		} //end if/else
		
		
		else{
			if (convertView == null || (Integer)convertView.getTag() != R.layout.listitem_regular) {
		        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		        listItem = layoutInflater.inflate(R.layout.listitem_regular, null);
		        listItem.setTag(R.layout.listitem_regular);
		        RelativeLayout bg_layout = (RelativeLayout) listItem.findViewById(R.id.RegularLayout);
		        // The tint comes from tabBackgrounds indexed by the current tabIndex, and is
		        // applied only when the view is inflated.
		        bg_layout.setBackgroundResource(activity.tabBackgrounds[activity.tabIndex]);
			} //end if
			else {
				listItem = convertView;
			} //end else		
		} //end else
		

		
		//channel button
		Button ChannelButton = (Button) listItem.findViewById(R.id.channel);
		ChannelButton.setText(channel.getName());	
		// All three buttons carry the row position as an Integer tag, because the same click
		// handler serves every row.
		ChannelButton.setTag(Integer.valueOf(position));
		
		//info button
		ImageButton InfoButton = (ImageButton) listItem.findViewById(R.id.info);
		InfoButton.setTag(Integer.valueOf(position));	
		
        //favorites buttons
        ImageButton FavButton = (ImageButton) listItem.findViewById(R.id.fav);
        FavButton.setTag(Integer.valueOf(position));
        // A fav value of 0 shows favoff, and any other value shows favon.
        if (channel.getFav() == 0) 
        	FavButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.favoff));
        else
        	FavButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.favon));
        
		return listItem;

	} //end getView method
	
} //end ChannelAdapter
