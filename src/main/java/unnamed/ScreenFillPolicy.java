package unnamed;

/**
 * Engine stand-in (AndEngine's FillResolutionPolicy): the render view fills its parent and the
 * camera is stretched over the whole view. It has no settings.
 */
public class ScreenFillPolicy {
}
