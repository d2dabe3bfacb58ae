// Stand-in for the chat SDK (io.rong.imkit): an emoticon tab of the input panel. The stand-in's panel has
// no emoticons, and no tab is implemented in the project.
package io.rong.imkit.emoticon;

public interface IEmoticonTab {
}
