/*
 * Holds three shared config keys created once at class load, each pairing a fixed numeric id with
 * its own factory and a false flag.
 */
package unnamed;

public abstract class RequestKeys
{
    public static final ConfigSpec firstKey;
    public static final ConfigSpec secondKey;
    public static final ConfigSpec thirdKey;

    static
    {
        SpecFactory firstFactory = SpecFactory.first;
        firstKey = new ConfigSpec(-456122237, firstFactory, false);
        SpecFactory secondFactory = SpecFactory.second;
        secondKey = new ConfigSpec(202432040, secondFactory, false);
        SpecFactory thirdFactory = SpecFactory.third;
        thirdKey = new ConfigSpec(-420729176, thirdFactory, false);
    }
}
