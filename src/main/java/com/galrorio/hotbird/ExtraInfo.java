/*
 * Shows a detail screen for one channel, which MainActivity passes in under the extra key
 * "satchannel". onCreate reads that channel and inflates the layout. It then fills seven text
 * views, each with a plain label followed by the channel's value in red.
 */
package com.galrorio.hotbird;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class ExtraInfo extends Activity {

    TextView bitRateView;
    TextView symbolRateView;
    TextView standardView;
    TextView encryptView;
    TextView transpondView;
    TextView providerView;
    TextView beamView;

    Channel channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra is read before super.onCreate. It must be present, because every later line
        // dereferences channel.
        channel = (Channel) getIntent().getSerializableExtra("satchannel");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extrainfo);

        transpondView = (TextView) findViewById(R.id.transpond);
        // Html.fromHtml renders the font tag, which is left unclosed, so everything after the
        // label shows in red. For a beam value of West, the markup is "Beam: <font
        // color=red>West".
        transpondView.setText(Html.fromHtml("Transpond: <font color=red>" + channel.getTranspond()));
        beamView = (TextView) findViewById(R.id.beam);
        beamView.setText(Html.fromHtml("Beam: <font color=red>" + channel.getBeam()));
        standardView = (TextView)findViewById(R.id.standard);
        standardView.setText(Html.fromHtml("Standard: <font color=red>" + channel.getStandard()));
        symbolRateView = (TextView) findViewById(R.id.symbolrate);
        symbolRateView.setText(Html.fromHtml("Symbol Rate: <font color=red>" + channel.getSymbolrate()));
        providerView = (TextView)findViewById(R.id.provider);
        providerView.setText(Html.fromHtml("Provider: <font color=red>" + channel.getProvider()));
        bitRateView = (TextView) findViewById(R.id.bitrate);
        bitRateView.setText(Html.fromHtml("Bit Rate: <font color=red>" + channel.getBitrate()));
        encryptView = (TextView)findViewById(R.id.encrypt);
        encryptView.setText(Html.fromHtml("Encrypt: <font color=red>" + channel.getEncrypt()));

    }

}
