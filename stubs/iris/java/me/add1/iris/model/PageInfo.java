// Stands in for the iris UI framework (me.add1.iris), which no registry serves.
package me.add1.iris.model;

/**
 * The model of the load-more row at the end of a feed (a FeedItem&lt;PageInfo&gt;).
 */
public class PageInfo {
}
