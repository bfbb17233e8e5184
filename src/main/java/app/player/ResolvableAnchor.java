/*
 * Resolves an anchor's integer position once all its dependencies are resolved, then pushes the
 * result on to its dependents. update returns early while any dependency is unresolved. A
 * delegated anchor hands the work to its owner; otherwise an anchor with exactly one non-constant
 * dependency takes that dependency's value plus a margin. resolveTo fixes the value and calls
 * update on each dependent, so resolution spreads through the graph.
 */
package app.player;

import java.util.ArrayList;
import java.util.List;

// Tracks constraint dependencies for an anchor
public class ResolvableAnchor implements AnchorListener {
  public ResolutionOwner owner;
  public int resolvedValue;
  public AnchorListener target;
  public boolean delegated;
  public List<AnchorListener> dependents;
  public List<ResolvableAnchor> dependencies;
  public boolean updated;
  public boolean resolved;
  public AnchorType type;
  /**
   * Scales baseAnchor's value to form the margin when baseAnchor is set; starts at 1.
   */
  public int multiplier;
  public ConstantAnchor baseAnchor;
  public int margin;

  public ResolvableAnchor(ResolutionOwner owner) {
    this.target = null;
    this.delegated = false;
    this.updated = false;
    this.type = AnchorType.UNKNOWN;
    this.multiplier = 1;
    this.baseAnchor = null;
    this.resolved = false;
    this.dependents = new ArrayList<>();
    this.dependencies = new ArrayList<>();
    this.owner = owner;
  }

  @Override
  public String toString() {
    return owner.root.name + ":" + type + "(" + (resolved ? resolvedValue : "unresolved") + ") <t=" + dependencies.size() + ":d=" + dependents.size() + ">";
  }

  @Override
  public void update(AnchorListener x) {
    boolean unresolved = false;
    for (ResolvableAnchor e : this.dependencies) {
      if (!e.resolved) {
        unresolved = true;
        break;
      }
    }

    if (!unresolved) {
      this.updated = true;
      if (this.target != null) {
        this.target.update(this);
      }

      if (this.delegated) {
        this.owner.resolveAnchor(this);
      } else {
        // Counts dependencies that are not ConstantAnchor and keeps the last one found; the anchor
        // resolves only when that count is exactly one.
        ResolvableAnchor e = null;
        int unresolvedVariables = 0;
        for (ResolvableAnchor e1 : this.dependencies) {
          if (e1 instanceof ConstantAnchor) continue;
          unresolvedVariables++;
          e = e1;
        }
        ResolvableAnchor solvingUnknown = e;

        if (solvingUnknown != null && unresolvedVariables == 1 && solvingUnknown.resolved) {
          // With exactly one non-constant dependency resolved, offset it by the margin
          if (this.baseAnchor != null) {
            if (!this.baseAnchor.resolved) {
              return;
            }
            // An unresolved base stops the update. Example: multiplier 2 and a base of 8 give
            // margin 16, so a dependency at 10 resolves this anchor to 26.
            this.margin = this.multiplier * this.baseAnchor.resolvedValue;
          }

          int solvedA = solvingUnknown.resolvedValue + this.margin;
          this.resolveTo(solvedA);
        }
        if (this.target != null) {
          this.target.update(this);
        }
      }
    }
  }

  /**
   * Keeps type, target, margin, multiplier and baseAnchor; only the links and resolution state are
   * cleared.
   */
  public void reset() {
    this.dependencies.clear();
    this.dependents.clear();
    this.resolved = false;
    this.resolvedValue = 0;
    this.updated = false;
    this.delegated = false;
  }

  public void resolveTo(int value) {
    // The first resolved value wins, and later calls do nothing until reset.
    if (this.resolved) {
      return;
    }
    this.resolved = true;
    this.resolvedValue = value;
    for (AnchorListener x : this.dependents) {
      x.update(x);
    }
  }

  // Type of the anchor or anchor dimension.
  public enum AnchorType {
    UNKNOWN,
    HORIZONTAL_DIMENSION,
    VERTICAL_DIMENSION,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    BASELINE
  }
}
