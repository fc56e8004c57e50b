/*
 * Visitor with an entry callback and an exit callback. The default traverse walks from a root
 * iteratively with a depth counter, so the size of the tree is not limited by the call stack. It
 * also keeps going when head removes or replaces the node it was given.
 */
package selector;

import java.util.ArrayList;

public interface NodeVisitor {

    void head(Ua.o_2 node, int ID);

    void tail(Ua.o_2 node, int ID);


    /**
     * Walks the tree below root depth-first: head is called when a node is entered, tail when it is left.
     *
     * @param root node to start from
     */
    default void traverse(Ua.o_2 root) {
        int depth = 0;
        Sa.b_2.K(root);
        Ua.o_2 currentNode = root;
        while (currentNode != null) {
            Ua.j_2 parentEl2 = currentNode.a;
            // The parent's child count and r() are read before head runs, so that a removal made
            // by head can be detected afterwards by comparing sizes.
            int originalNodeChildrenCount = 0;
            if (parentEl2 != null) {
                originalNodeChildrenCount = parentEl2.e.size();
            }
            Ua.o_2 nextNode = currentNode.r();
            head(currentNode, depth);
            // head removed the node from its parent
            if (parentEl2 != null && currentNode.a == null) {
                // If the parent's list shrank, the walk resumes at the saved next node, or goes
                // back to the parent with depth reduced when there was none. If the size is
                // unchanged, the node was replaced, and the walk continues from the child now at
                // index b.
                if (originalNodeChildrenCount != parentEl2.e.size()) {
                    if (nextNode == null) {
                        depth += -1;
                        currentNode = parentEl2;
                        continue;
                    }
                    currentNode = nextNode;
                    continue;
                } else {
                    currentNode = (Ua.o_2) ((ArrayList) parentEl2.l()).get(currentNode.b);
                }
            }
            if (currentNode.i() > 0) {
                currentNode = (Ua.o_2) currentNode.l().get(0);
                depth++;
            } else {
                // While r() returns null and depth is above 0, tail runs and the walk moves to a
                // with one less depth. The depth guard stops the climb at the root's level.
                while (currentNode.r() == null && depth > 0) {
                    tail(currentNode, depth);
                    currentNode = currentNode.a;
                    depth--;
                }
                tail(currentNode, depth);
                // After tail runs on the root the loop ends, so the walk never follows r() out of
                // the root.
                if (currentNode == root) {
                    break;
                }
                currentNode = currentNode.r();
            }
        }
    }
}
