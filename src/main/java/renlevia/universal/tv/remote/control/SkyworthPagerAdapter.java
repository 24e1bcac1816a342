package renlevia.universal.tv.remote.control;

public class SkyworthPagerAdapter extends c.j.a.B{
    int tabCount;

    public SkyworthPagerAdapter(c.j.a.o fm, int tabCount) {
        super( fm);
        this.tabCount= tabCount;
    }

    @Override
    public int a() {
        return tabCount;
    }

    @Override
    public c.j.a.h_2 c(int position) {

        // Only positions 0 and 1 build a fragment; any other position returns null, so a tabCount
        // above 2 has no page.
        switch (position){
            case 0:
                FirstTabFragment firstTabFragment=new FirstTabFragment();
                return  firstTabFragment;
            case 1:
                SecondTabFragment secondTabFragment=new SecondTabFragment();
                return  secondTabFragment;
            default:
                return null;

        }
    }
}
