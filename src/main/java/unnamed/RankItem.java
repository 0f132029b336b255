/*
 * Holds one parsed row of the rank list reply.
 */
package unnamed;

public class RankItem {
	String userId;
	String nickname;
	String area;
	String userJd;
	int orderId;
}
