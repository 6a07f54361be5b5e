/*
 * Immutable holder of a grandparent fragment tag, a parent fragment tag and a destination object
 * uuid, which the constructor's third argument fills.
 */
package net.brisabex.android_v2.view.customs;

public class FragmentTagsAddress {

    public final String grandParentFragmentTag, parentFragmentTag;
    public final String destinationObjectUuid;

    public FragmentTagsAddress(String grandParentFragmentTag, String parentFragmentTag, String objectUuid){
        this.grandParentFragmentTag = grandParentFragmentTag;
        this.parentFragmentTag = parentFragmentTag;
        this.destinationObjectUuid = objectUuid;
    }

}
