/*
 * Stand-in for the material showcase view library's ShowcaseConfig: settings shared by the items
 * of a sequence (the delay before each is shown).
 */
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {

    /**
     * Only the delay; the library's config also carries colours and shape.
     */
    private long delay;

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public long getDelay() {
        return delay;
    }
}
