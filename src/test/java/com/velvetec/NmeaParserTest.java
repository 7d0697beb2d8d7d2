package com.velvetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alnonor.android.StandInTestRunner;
import com.velvetec.location.GpsFix;
import com.velvetec.location.NmeaParser;

import org.junit.Test;
import org.junit.runner.RunWith;

/** J32: the NMEA fields the GNSS tracker reads from the receiver's sentences. */
@RunWith(StandInTestRunner.class)
public class NmeaParserTest {

    /** GGA: position, HDOP from field 8, altitude, and a satellite count (field 7) that stamps the fix time. */
    @Test
    public void ggaGivesPositionHdopAndSatellites() {
        GpsFix fix = new GpsFix();
        assertTrue(NmeaParser.parseSentence("$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47", fix));
        assertEquals(48.1173, fix.getLatitude(), 1e-4);
        assertEquals(11.5167, fix.getLongitude(), 1e-4);
        assertEquals(0.9f, fix.getHdop(), 1e-6f);
        assertEquals(545.4, fix.getAltitude(), 1e-3);
        assertTrue(fix.isTimeUpdated());
    }

    /** GLL is recognised under its own name and gives the position without touching HDOP. */
    @Test
    public void gllGivesThePosition() {
        GpsFix fix = new GpsFix();
        assertTrue(NmeaParser.isNmeaSentence("$GPGLL,4916.45,N,12311.12,W,225444,A,*1D"));
        assertTrue(NmeaParser.parseSentence("$GPGLL,4916.45,N,12311.12,W,225444,A,*1D", fix));
        assertEquals(49.2742, fix.getLatitude(), 1e-4);
        assertEquals(-123.1853, fix.getLongitude(), 1e-4);
        assertEquals(0f, fix.getHdop(), 0f);
    }

    /** VTG: the speed is field 5 (knots), not the course of field 1. */
    @Test
    public void vtgGivesTheSpeedNotTheCourse() {
        GpsFix fix = new GpsFix();
        assertTrue(NmeaParser.parseSentence("$GPVTG,054.7,T,034.4,M,005.5,N,010.2,K*48", fix));
        assertEquals(5.5f, fix.getSpeed(), 1e-6f);
    }

    /** RMC: position, speed and bearing; HDOP is not read from the time field. */
    @Test
    public void rmcLeavesHdopAlone() {
        GpsFix fix = new GpsFix();
        assertTrue(NmeaParser.parseSentence("$GPRMC,123519,A,4807.038,N,01131.000,E,022.4,084.4,230394,003.1,W*6A", fix));
        assertEquals(22.4f, fix.getSpeed(), 1e-4f);
        assertEquals(84.4f, fix.getBearing(), 1e-4f);
        assertEquals(0f, fix.getHdop(), 0f);
    }
}
