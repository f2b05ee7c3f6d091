/*
 * Walks a chain of TreeNode objects from next to end, end included, following right links when
 * direction is 0 and left links otherwise. unlink adjusts both bounds when a node is removed
 * during the walk.
 */
package elrelix;

import java.util.Iterator;

public final class TreeIterator extends TreeIteratorBase implements Iterator {
   public final int direction;
   public TreeNode end;
   public TreeNode next;

   public TreeIterator(TreeNode next, TreeNode end, int direction) {
      this.direction = direction;
      this.end = end;
      this.next = next;
   }

   // Keeps the iteration consistent when a node is removed while iterating.
   @Override
   public final void unlink(TreeNode node) {
      // When the removed node is both the current node and the last one, the iteration ends.
      if (this.end == node && node == this.next) {
         this.next = null;
         this.end = null;
      }

      // A removed end moves one step back toward the start, against the walking direction: for
      // direction 0 it becomes the old end's left.
      if (this.end == node) {
         TreeNode oldEnd = this.end;
         TreeNode newEnd;
         switch (this.direction) {
            case 0:
               newEnd = oldEnd.left;
               break;
            default:
               newEnd = oldEnd.right;
         }

         this.end = newEnd;
      }

      TreeNode current = this.next;
      if (current == node) {
         TreeNode end = this.end;
         // A removed current node is skipped by advancing to its successor, unless it was the end.
         this.next = current != end && end != null ? this.successor(current) : null;
      }

   }

   public final TreeNode successor(TreeNode node) {
      TreeNode following;
      switch (this.direction) {
         case 0:
            following = node.right;
            break;
         default:
            following = node.left;
      }

      return following;
   }

   @Override
   public final boolean hasNext() {
      return this.next != null;
   }

   @Override
   public final Object next() {
      TreeNode next = this.next;
      TreeNode end = this.end;
      TreeNode following;
      // With direction 0, next = A, end = B and A.right = B, the first call returns A and sets
      // next to B, and the second returns B and sets next to null.
      if (next != end && end != null) {
         following = this.successor(next);
      } else {
         following = null;
      }

      this.next = following;
      return next;
   }
}
