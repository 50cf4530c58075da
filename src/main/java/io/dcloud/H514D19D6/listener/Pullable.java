package io.dcloud.H514D19D6.listener;

/**
 * 上拉和下拉要实现的接口
 */
public interface Pullable {
	/**
	 * 判断是否可以下拉，如果不需要下拉功能可以直接return false
	 * 
	 * @return true时可以下拉，false时不可以下拉
	 */
	boolean canPullDown();

	/**
	 * 判断是否可以上拉，如果不需要上拉功能可以直接return false
	 * 
	 * @return true时可以上拉，false时不可以上拉
	 */
	boolean canPullUp();
}
