package galsabex.showdo.group.adapter;

/**
 * The image loader MyFollowInterestAdapter creates; it shows its images through ImageLoader, so
 * nothing is called on this one.
 */
public class AsyncImageLoader {
}
