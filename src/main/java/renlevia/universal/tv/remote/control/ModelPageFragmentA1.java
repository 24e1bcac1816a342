/*
 * Stand-in page: PagerAdapterA page 0 (ElementTV_Models). No file holds this model's IR codes, so its code table is empty
 * (see EmptyRemotePageFragment): the tab opens and flips, its keys send nothing.
 */
package renlevia.universal.tv.remote.control;

/**
 * No members are declared, so all page behaviour and the empty key table come from
 * EmptyRemotePageFragment.
 */
public class ModelPageFragmentA1 extends EmptyRemotePageFragment {}
