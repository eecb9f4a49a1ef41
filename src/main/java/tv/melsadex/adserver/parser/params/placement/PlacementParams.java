package tv.melsadex.adserver.parser.params.placement;

/**
 * The placement asked for in the ad request.
 */
public abstract class PlacementParams {
    /**
     * Static, so every ad in the process shares this one value.
     */
    public static String pid;
}
