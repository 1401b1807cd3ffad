package c.e.c.x;

/**
 * Stand-in for HttpsCallOptions: a call's options; the stand-in's calls take none.
 */
public class r {
}
