package com.galrorio.hotbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XmlDataParserTest {

    @Test
    public void shippedDataFillsEveryFieldAndCountsMatchTheirChannels() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        XmlDataParser parser = new XmlDataParser();
        List<Channel> channels = parser.parseChannels(context);
        List<Country> countries = parser.parseCountries(context);
        List<Category> categories = parser.parseCategories(context);

        assertEquals(MainActivityTest.NAMES.size(), channels.size());
        for (Channel channel : channels) {
            for (Field field : Channel.class.getDeclaredFields()) {
                field.setAccessible(true);
                if (field.getType() == String.class)
                    assertNotNull(channel.getName() + " " + field.getName(), field.get(channel));
            }
            assertTrue(channel.getPolar() == 'H' || channel.getPolar() == 'V');
        }

        int total = 0;
        for (Country country : countries) {
            int n = 0;
            for (Channel channel : channels)
                if (channel.getCountry().equals(country.getName())) n++;
            assertEquals(country.getName(), n, country.getCount());
            total += n;
        }
        assertEquals(channels.size(), total);

        total = 0;
        for (Category category : categories) {
            int n = 0;
            for (Channel channel : channels)
                if (channel.getCategory().equals(category.getName())) n++;
            assertEquals(category.getName(), n, category.getCount());
            total += n;
        }
        assertEquals(channels.size(), total);
    }
}
