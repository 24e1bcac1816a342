/*
 * Stand-in page: RemoteTabsFragmentPager page 1 (TechnikaTV_Models). No file holds this model's IR codes, so its code table is empty
 * (see EmptyRemotePageFragment): the tab opens and flips, its keys send nothing.
 */
package renlevia.universal.tv.remote.control;

/**
 * Declares no members of its own, so every behaviour, flipListener included, comes from
 * EmptyRemotePageFragment.
 */
public class RemoteTabTwoFragment extends EmptyRemotePageFragment {}
