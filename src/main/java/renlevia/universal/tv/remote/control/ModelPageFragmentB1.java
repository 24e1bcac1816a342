/*
 * Stand-in page: PagerAdapterB page 0 (GrundigTV_Models). No file holds this model's IR codes, so its code table is empty
 * (see EmptyRemotePageFragment): the tab opens and flips, its keys send nothing.
 */
package renlevia.universal.tv.remote.control;

/**
 * As an empty subclass it gives the pager a distinct class, while every behaviour stays inherited.
 */
public class ModelPageFragmentB1 extends EmptyRemotePageFragment {}
