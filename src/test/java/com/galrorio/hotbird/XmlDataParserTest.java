/*
 * Parses the shipped channel, country and category data with XmlDataParser and checks it fits
 * together. There must be as many channels as MainActivityTest expects, each with every String
 * field set and polarisation H or V. The count each country and category reports must equal the
 * number of channels naming it.
 */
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
import java.util.Map;
import java.util.TreeMap;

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
            // Reflection covers every declared String field, so a field added to Channel is
            // checked without editing this test.
            for (Field field : Channel.class.getDeclaredFields()) {
                field.setAccessible(true);
                if (field.getType() == String.class)
                    assertNotNull(channel.getName() + " " + field.getName(), field.get(channel));
            }
            assertTrue(channel.getPolar() == 'H' || channel.getPolar() == 'V');
        }

        // TreeMap keeps comparison independent of parse order; merge with Integer::sum starts each
        // name at 1 and adds one per further channel.
        Map<String, Integer> byCountry = new TreeMap<String, Integer>(), countryCounts = new TreeMap<String, Integer>();
        Map<String, Integer> byCategory = new TreeMap<String, Integer>(), categoryCounts = new TreeMap<String, Integer>();
        for (Channel channel : channels) {
            byCountry.merge(channel.getCountry(), 1, Integer::sum);
            byCategory.merge(channel.getCategory(), 1, Integer::sum);
        }
        for (Country country : countries)
            countryCounts.put(country.getName(), country.getCount());
        for (Category category : categories)
            categoryCounts.put(category.getName(), category.getCount());
        // The maps must match exactly, so a country or category listed with no channels, or a
        // channel naming one not listed, fails.
        assertEquals(byCountry, countryCounts);
        assertEquals(byCategory, categoryCounts);
    }
}
