package unnamed;

public class NoOpListener2 implements ResultCallback5 {
    @Override
    public void onResult(AppInfoProvider appInfoProvider) {
    }
}
